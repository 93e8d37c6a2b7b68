/*
 * Supplies a BaseAdapter whose data and views all come from managed code. Each adapter callback
 * forwards to a native method listed in __md_methods, and the Mono runtime binds those names when
 * the class loads. Construction activates the managed peer, and refList keeps objects the managed
 * side registers reachable from Java.
 */
package app.ui;


public class ItemAdapterPeer
	extends android.widget.BaseAdapter
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods = 
		"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getCount:()I:GetGetCountHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
	static {
		mono.android.Runtime.register ("atq, lu.bcee.snetmobile", ItemAdapterPeer.class, __md_methods);
	}


	public ItemAdapterPeer ()
	{
		super ();
		if (getClass () == ItemAdapterPeer.class)
			mono.android.TypeManager.Activate ("atq, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	@Override
	public Object getItem (int p0)
	{
		// Positions come from the adapter view and lie between 0 and getCount() minus one.
		return n_getItem (p0);
	}

	private native java.lang.Object n_getItem (int p0);

	@Override
	public long getItemId (int p0)
	{
		return n_getItemId (p0);
	}

	private native long n_getItemId (int p0);

	@Override
	public int getCount ()
	{
		// Changing the count the managed side returns requires notifying the adapter view, or it
		// keeps using the old number.
		return n_getCount ();
	}

	private native int n_getCount ();

	@Override
	public android.view.View getView (int p0, android.view.View p1, android.view.ViewGroup p2)
	{
		// p1 is a recycled view offered for reuse and may be null; p2 is the parent. Both pass
		// unchanged to the native side, which returns the row to display.
		return n_getView (p0, p1, p2);
	}

	private native android.view.View n_getView (int p0, android.view.View p1, android.view.ViewGroup p2);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
