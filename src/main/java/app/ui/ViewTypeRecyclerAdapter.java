/*
 * Connects a RecyclerView adapter that supports several row layouts to managed code. RecyclerView
 * asks getItemCount for the size and getItemViewType for each position's layout kind. It calls
 * onCreateViewHolder for a new holder of that kind when none can be recycled, then
 * onBindViewHolder to fill a holder for a position. Every step forwards to a native method bound
 * in the static block.
 */
package app.ui;

public class ViewTypeRecyclerAdapter
	extends android.support.v7.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroid/support/v7/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroid/support/v7/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroid_support_v7_widget_RecyclerView_ViewHolder_IHandler\n" +
			"";
		mono.android.Runtime.register ("bue, lu.bcee.snetmobile", ViewTypeRecyclerAdapter.class, __md_methods);
	}


	public ViewTypeRecyclerAdapter ()
	{
		super ();
		if (getClass () == ViewTypeRecyclerAdapter.class)
			mono.android.TypeManager.Activate ("bue, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public int getItemCount ()
	{
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	/**
	 * The returned ints are chosen by managed code, and RecyclerView only compares them. For
	 * example, if positions 0 and 3 both return 1, they share the pool of recycled holders and
	 * that value reaches onCreateViewHolder as viewType.
	 */
	@Override
	public int getItemViewType (int position)
	{
		return n_getItemViewType (position);
	}

	private native int n_getItemViewType (int position);


	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native android.support.v7.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	@Override
	public void onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position);

	/**
	 * Keeps runtime-added objects reachable for as long as this adapter is.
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
