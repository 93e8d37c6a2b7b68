/*
 * Supplies a RecyclerView with its item count and view holders by forwarding each adapter callback
 * to a native method. The registered method table binds each native method to a managed handler.
 * RecyclerView asks getItemCount for the size, onCreateViewHolder for new holders and
 * onBindViewHolder to fill a holder for a position, while the managed side owns the data behind
 * all three. The only constructor takes no arguments, so activation passes an empty signature and
 * an empty argument array.
 */
package zalteto;

public class DocumentsCategoryAdapter
	extends android.support.v7.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"n_getItemCount:()I:GetGetItemCountHandler\n" +
		"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroid/support/v7/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
		"n_onBindViewHolder:(Landroid/support/v7/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroid_support_v7_widget_RecyclerView_ViewHolder_IHandler\n" +
		"";
	// Binds this Java peer to its managed type
	static {
		mono.android.Runtime.register ("lu.bcee.snetmobile.DocumentsCategoryAdapter, lu.bcee.snetmobile", DocumentsCategoryAdapter.class, __md_methods);
	}


	public DocumentsCategoryAdapter ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == DocumentsCategoryAdapter.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DocumentsCategoryAdapter, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public int getItemCount ()
	{
		// The count returned by the managed side limits the positions that RecyclerView later
		// passes to onBindViewHolder.
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		// viewType is passed through unchanged, and the managed handler decides which layout it
		// maps to.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native android.support.v7.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	@Override
	public void onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder holder, int position);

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
