/*
 * A bit holder variant that overrides no methods; it only registers itself and, when constructed
 * directly, activates its own managed peer with the view.
 */
package app.ui;

public class biu
	extends app.ui.bit
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register("biu, lu.bcee.snetmobile", biu.class, __md_methods);
	}
	
	/**
	 * bit's constructor skips activation here because getClass() is not bit, so together the
	 * checks make activation happen exactly once.
	 */
	public biu(android.view.View view)
	{
		super(view);
		// Subclasses activate their own managed peer
		if (getClass() == biu.class)
			mono.android.TypeManager.Activate("biu, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
