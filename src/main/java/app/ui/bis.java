/*
 * Listens for a swipe layout being opened and passes the layout to native n_onOpen, where the
 * managed runtime handles it; other SimpleSwipeListener callbacks keep their base behaviour. The
 * static block registers that single native, the constructor activates the managed peer, and
 * refList holds Java references on its behalf.
 */
package app.ui;

public class bis
	extends com.daimajia.swipe.SimpleSwipeListener
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "n_onOpen:(Lcom/daimajia/swipe/SwipeLayout;)V:GetOnOpened_Lcom_daimajia_swipe_SwipeLayout_Handler\n";

	static {
		mono.android.Runtime.register("bis, lu.bcee.snetmobile", bis.class, __md_methods);
	}

	@Override
	public void onOpen(com.daimajia.swipe.SwipeLayout layout)
	{
		n_onOpen(layout);
	}
	
	private native void n_onOpen(com.daimajia.swipe.SwipeLayout layout);
	
	public bis()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == bis.class)
			mono.android.TypeManager.Activate("bis, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}
	
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference(java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList();
		refList.add(obj);
	}
	
	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
			refList.clear();
	}
}
