/*
 * Backs a swipe-enabled RecyclerView adapter whose callbacks are all forwarded unchanged to native
 * methods implemented in the managed runtime: item count, view type, view holder creation and
 * binding, and the swipe layout id. The static block registers these natives when the class loads,
 * before any of them can be called. The constructor creates the managed peer, and refList keeps
 * Java objects reachable for it.
 */
package app.ui;

public class bir
	extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each newline-terminated entry gives the native method name, its JNI signature and the
	 * managed handler lookup name, separated by colons; the names must match the native
	 * declarations below for the binding to find them.
	 */
	public static final String __md_methods = "n_getItemCount:()I:GetGetItemCountHandler\nn_getItemViewType:(I)I:GetGetItemViewType_IHandler\nn_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroid/support/v7/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\nn_onBindViewHolder:(Landroid/support/v7/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroid_support_v7_widget_RecyclerView_ViewHolder_IHandler\nn_getSwipeLayoutResourceId:(I)I:GetGetSwipeLayoutResourceId_IHandler\n";

	static {
		mono.android.Runtime.register("bir, lu.bcee.snetmobile", bir.class, __md_methods);
	}

	@Override
	public int getItemCount()
	{
		return n_getItemCount();
	}
	
	private native int n_getItemCount();
	
	@Override
	public int getItemViewType(int position)
	{
		return n_getItemViewType(position);
	}
	
	private native int n_getItemViewType(int position);
	
	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder(parent, viewType);
	}
	
	private native android.support.v7.widget.RecyclerView.ViewHolder n_onCreateViewHolder(android.view.ViewGroup parent, int viewType);
	
	@Override
	public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder(holder, position);
	}
	
	private native void n_onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position);
	
	@Override
	public int getSwipeLayoutResourceId(int position)
	{
		return n_getSwipeLayoutResourceId(position);
	}
	
	private native int n_getSwipeLayoutResourceId(int position);
	
	public bir()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == bir.class)
			mono.android.TypeManager.Activate("bir, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * Created lazily on the first added reference, so an instance that never receives one
	 * allocates no list.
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
