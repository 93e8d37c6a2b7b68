/*
 * Forwards expandable-list sizing and row-view callbacks to managed code. The list first asks how
 * many groups there are and how many children each group has. It then requests a view for each
 * visible row, passing a convertView to reuse that may be null. Each Java method is a pass-through
 * to a native twin bound through the static table.
 */
package app.ui;

public class ExpandableActivityAdapter
	extends app.ui.bje
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getGroupCount:()I:GetGetGroupCountHandler\n" +
			"n_getChildrenCount:(I)I:GetGetChildrenCount_IHandler\n" +
			"n_getGroupView:(IZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetGroupView_IZLandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"n_getChildView:(IIZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetChildView_IIZLandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"";
		mono.android.Runtime.register ("bua, lu.bcee.snetmobile", ExpandableActivityAdapter.class, __md_methods);
	}


	public ExpandableActivityAdapter ()
	{
		super ();
		if (getClass () == ExpandableActivityAdapter.class)
			mono.android.TypeManager.Activate ("bua, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Hands the activity to the managed constructor named by the signature string; the base
	 * constructor still runs first with no arguments.
	 */
	public ExpandableActivityAdapter (android.app.Activity activity)
	{
		super ();
		if (getClass () == ExpandableActivityAdapter.class)
			mono.android.TypeManager.Activate ("bua, lu.bcee.snetmobile", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
	}


	@Override
	public int getGroupCount ()
	{
		return n_getGroupCount ();
	}

	private native int n_getGroupCount ();


	/**
	 * groupPosition ranges from zero to one less than getGroupCount's result, and the answer
	 * returned here bounds childPosition in getChildView.
	 */
	@Override
	public int getChildrenCount (int groupPosition)
	{
		return n_getChildrenCount (groupPosition);
	}

	private native int n_getChildrenCount (int groupPosition);


	@Override
	public android.view.View getGroupView (int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getGroupView (groupPosition, isExpanded, convertView, parent);
	}

	private native android.view.View n_getGroupView (int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent);


	/**
	 * The list sets isLastChild for a group's final child, and the flag is passed through
	 * unchanged.
	 */
	@Override
	public android.view.View getChildView (int groupPosition, int childPosition, boolean isLastChild, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getChildView (groupPosition, childPosition, isLastChild, convertView, parent);
	}

	private native android.view.View n_getChildView (int groupPosition, int childPosition, boolean isLastChild, android.view.View convertView, android.view.ViewGroup parent);

	/**
	 * References added here live as long as this adapter does.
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
