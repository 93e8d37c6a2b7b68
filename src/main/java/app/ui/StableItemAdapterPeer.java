package app.ui;


/**
 * Supplies a BaseAdapter whose data, ids, views and id stability all come from managed code. Each
 * callback forwards to a native method named in __md_methods, which the Mono runtime binds when
 * the class loads. Construction activates the managed peer, and refList keeps objects the managed
 * side attaches reachable from Java.
 */
public class StableItemAdapterPeer
	extends android.widget.BaseAdapter
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods = 
		"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getCount:()I:GetGetCountHandler\nn_hasStableIds:()Z:GetHasStableIdsHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
	static {
		mono.android.Runtime.register ("atw, lu.bcee.snetmobile", StableItemAdapterPeer.class, __md_methods);
	}


	public StableItemAdapterPeer ()
	{
		super ();
		if (getClass () == StableItemAdapterPeer.class)
			mono.android.TypeManager.Activate ("atw, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	@Override
	public Object getItem (int p0)
	{
		return n_getItem (p0);
	}

	private native java.lang.Object n_getItem (int p0);

	@Override
	public long getItemId (int p0)
	{
		// The id returned here for a position is what hasStableIds promises to keep tied to the
		// same item across data changes.
		return n_getItemId (p0);
	}

	private native long n_getItemId (int p0);

	@Override
	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();

	@Override
	public boolean hasStableIds ()
	{
		// BaseAdapter reports unstable ids by default; overriding this lets the managed side
		// decide, and a true result lets the adapter view match rows by id after the data changes.
		return n_hasStableIds ();
	}

	private native boolean n_hasStableIds ();

	@Override
	public android.view.View getView (int p0, android.view.View p1, android.view.ViewGroup p2)
	{
		// p1 is a recycled view that may be null, and p2 is the parent; both reach the native side
		// unchanged, and it returns the view for position p0.
		return n_getView (p0, p1, p2);
	}

	private native android.view.View n_getView (int p0, android.view.View p1, android.view.ViewGroup p2);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// References are appended without checking for duplicates, and they stay until
		// monodroidClearReferences empties the list.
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
