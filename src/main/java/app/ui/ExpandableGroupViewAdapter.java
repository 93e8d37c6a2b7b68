/*
 * Bridges the same callbacks as ExpandableActivityAdapter, but under its own managed type.
 * getGroupView and getChildView return rows built by managed code, while getGroupCount and
 * getChildrenCount tell the list how many rows exist. The static block registers the table when
 * the class is initialized, and that happens before any constructor runs, so the native methods
 * are bound by their first use.
 */
package app.ui;

public class ExpandableGroupViewAdapter
	extends app.ui.bje
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Four entries, one per overridden callback, each pairing a native name and JNI signature
		// with the handler getter that supplies its implementation.
		__md_methods = 
			"n_getGroupView:(IZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetGroupView_IZLandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"n_getChildView:(IIZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetChildView_IIZLandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"n_getGroupCount:()I:GetGetGroupCountHandler\n" +
			"n_getChildrenCount:(I)I:GetGetChildrenCount_IHandler\n" +
			"";
		mono.android.Runtime.register ("btu, lu.bcee.snetmobile", ExpandableGroupViewAdapter.class, __md_methods);
	}


	public ExpandableGroupViewAdapter ()
	{
		super ();
		if (getClass () == ExpandableGroupViewAdapter.class)
			mono.android.TypeManager.Activate ("btu, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * With an activity, activation selects the managed constructor taking Android.App.Activity; a
	 * subclass skips this step and activates itself.
	 */
	public ExpandableGroupViewAdapter (android.app.Activity activity)
	{
		super ();
		if (getClass () == ExpandableGroupViewAdapter.class)
			mono.android.TypeManager.Activate ("btu, lu.bcee.snetmobile", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
	}


	/**
	 * convertView is either a previously returned row that the list offers for reuse or null, and
	 * it is passed to managed code as is.
	 */
	@Override
	public android.view.View getGroupView (int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getGroupView (groupPosition, isExpanded, convertView, parent);
	}

	private native android.view.View n_getGroupView (int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent);


	@Override
	public android.view.View getChildView (int groupPosition, int childPosition, boolean isLastChild, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getChildView (groupPosition, childPosition, isLastChild, convertView, parent);
	}

	private native android.view.View n_getChildView (int groupPosition, int childPosition, boolean isLastChild, android.view.View convertView, android.view.ViewGroup parent);


	@Override
	public int getGroupCount ()
	{
		return n_getGroupCount ();
	}

	private native int n_getGroupCount ();


	@Override
	public int getChildrenCount (int groupPosition)
	{
		return n_getChildrenCount (groupPosition);
	}

	private native int n_getChildrenCount (int groupPosition);

	/**
	 * Kept so that objects registered through monodroidAddReference are strongly reachable from
	 * this peer.
	 */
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
