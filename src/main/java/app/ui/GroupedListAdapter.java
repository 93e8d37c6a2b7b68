/*
 * Grouped-list adapter whose group count, child counts and row views all come from managed code
 * through four native methods. Loading the class registers those methods with the Mono runtime,
 * and either constructor then activates the managed adapter, the second passing the activity
 * along. Nothing is cached on the Java side, so every call crosses into managed code.
 */
package app.ui;

public class GroupedListAdapter
	extends app.ui.bje
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getGroupView:(IZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetGroupView_IZLandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"n_getChildView:(IIZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetChildView_IIZLandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"n_getChildrenCount:(I)I:GetGetChildrenCount_IHandler\n" +
			"n_getGroupCount:()I:GetGetGroupCountHandler\n" +
			"";
		mono.android.Runtime.register ("avx, lu.bcee.snetmobile", GroupedListAdapter.class, __md_methods);
	}


	public GroupedListAdapter ()
	{
		super ();
		if (getClass () == GroupedListAdapter.class)
			mono.android.TypeManager.Activate ("avx, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public GroupedListAdapter (android.app.Activity activity)
	{
		super ();
		// The activity is handed to the managed constructor; the Java superclass is built with no
		// arguments.
		if (getClass () == GroupedListAdapter.class)
			mono.android.TypeManager.Activate ("avx, lu.bcee.snetmobile", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
	}


	@Override
	public android.view.View getGroupView (int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent)
	{
		// convertView may be a recycled row to reuse or null; the managed handler decides which
		// view to return.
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
	public int getChildrenCount (int groupPosition)
	{
		return n_getChildrenCount (groupPosition);
	}

	private native int n_getChildrenCount (int groupPosition);


	@Override
	public int getGroupCount ()
	{
		return n_getGroupCount ();
	}

	private native int n_getGroupCount ();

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
