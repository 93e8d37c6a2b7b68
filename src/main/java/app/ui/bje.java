/*
 * Supplies an expandable list adapter whose data and views live in the managed runtime. Each of
 * the ten overridden BaseExpandableListAdapter methods passes its arguments to a same-named native
 * method and returns that result unchanged; they cover group and child counts, lookups, ids,
 * views, and the stable-id and selectability queries. The list widget uses the counts to decide
 * which positions it asks for, so the native count, lookup and view methods must agree with each
 * other. The static block binds all ten natives before first use.
 */
package app.ui;

public class bje
	extends android.widget.BaseExpandableListAdapter
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Ten colon-separated entries, one per native below; the runtime binds only the natives listed
	 * here, so adding an override means adding both a native declaration and an entry.
	 */
	public static final String __md_methods = "n_getGroupCount:()I:GetGetGroupCountHandler\nn_hasStableIds:()Z:GetHasStableIdsHandler\nn_getChildrenCount:(I)I:GetGetChildrenCount_IHandler\nn_getChildView:(IIZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetChildView_IIZLandroid_view_View_Landroid_view_ViewGroup_Handler\nn_getGroupView:(IZLandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetGroupView_IZLandroid_view_View_Landroid_view_ViewGroup_Handler\nn_getChild:(II)Ljava/lang/Object;:GetGetChild_IIHandler\nn_getChildId:(II)J:GetGetChildId_IIHandler\nn_getGroup:(I)Ljava/lang/Object;:GetGetGroup_IHandler\nn_getGroupId:(I)J:GetGetGroupId_IHandler\nn_isChildSelectable:(II)Z:GetIsChildSelectable_IIHandler\n";

	static {
		mono.android.Runtime.register("bje, lu.bcee.snetmobile", bje.class, __md_methods);
	}

	@Override
	public int getGroupCount()
	{
		return n_getGroupCount();
	}
	
	private native int n_getGroupCount();
	
	/**
	 * If the native side answers true, the ids from getGroupId and getChildId must stay tied to
	 * the same items across data changes.
	 */
	@Override
	public boolean hasStableIds()
	{
		return n_hasStableIds();
	}
	
	private native boolean n_hasStableIds();
	
	@Override
	public int getChildrenCount(int groupPosition)
	{
		return n_getChildrenCount(groupPosition);
	}
	
	private native int n_getChildrenCount(int groupPosition);
	
	/**
	 * convertView may be an earlier returned view offered for reuse, or null, and isLastChild
	 * marks the final child of its group; both go through untouched for the native code to act on.
	 */
	@Override
	public android.view.View getChildView(int groupPosition, int childPosition, boolean isLastChild, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
	}
	
	private native android.view.View n_getChildView(int groupPosition, int childPosition, boolean isLastChild, android.view.View convertView, android.view.ViewGroup parent);
	
	/**
	 * isExpanded lets the native side draw the group differently when its children are shown.
	 */
	@Override
	public android.view.View getGroupView(int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getGroupView(groupPosition, isExpanded, convertView, parent);
	}
	
	private native android.view.View n_getGroupView(int groupPosition, boolean isExpanded, android.view.View convertView, android.view.ViewGroup parent);
	
	@Override
	public java.lang.Object getChild(int groupPosition, int childPosition)
	{
		return n_getChild(groupPosition, childPosition);
	}
	
	private native java.lang.Object n_getChild(int groupPosition, int childPosition);
	
	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return n_getChildId(groupPosition, childPosition);
	}
	
	private native long n_getChildId(int groupPosition, int childPosition);
	
	@Override
	public java.lang.Object getGroup(int groupPosition)
	{
		return n_getGroup(groupPosition);
	}
	
	private native java.lang.Object n_getGroup(int groupPosition);
	
	@Override
	public long getGroupId(int groupPosition)
	{
		return n_getGroupId(groupPosition);
	}
	
	private native long n_getGroupId(int groupPosition);
	
	/**
	 * The answer decides whether a child row can be selected or clicked in the list.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return n_isChildSelectable(groupPosition, childPosition);
	}
	
	private native boolean n_isChildSelectable(int groupPosition, int childPosition);
	
	public bje()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == bje.class)
			mono.android.TypeManager.Activate("bje, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * Created lazily on the first added reference; until then clearing is a no-op.
	 */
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
