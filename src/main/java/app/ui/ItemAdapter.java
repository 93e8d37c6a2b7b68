/*
 * RecyclerView adapter whose four adapter callbacks each forward to a private native method bound
 * by the matching __md_methods entry. RecyclerView asks getItemCount for the positions,
 * getItemViewType for a position's type, passes that type to onCreateViewHolder when it needs a
 * new holder, then calls onBindViewHolder with a holder and position.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class ItemAdapter extends RecyclerView.Adapter implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("box, lu.bcee.snetmobile", ItemAdapter.class, ItemAdapter.__md_methods);
	}


	public ItemAdapter ()
	{
		super ();
		if (getClass () == ItemAdapter.class)
			mono.android.TypeManager.Activate ("box, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public int getItemCount ()
	{
		// The returned count bounds the positions later given to getItemViewType and
		// onBindViewHolder; a count of 3 gives positions 0 to 2.
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public int getItemViewType (int p0)
	{
		return n_getItemViewType (p0);
	}

	private native int n_getItemViewType (int p0);


	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup p0, int p1)
	{
		return n_onCreateViewHolder (p0, p1);
	}

	private native android.support.v7.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup p0, int p1);


	@Override
	public void onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder p0, int p1)
	{
		n_onBindViewHolder (p0, p1);
	}

	private native void n_onBindViewHolder (android.support.v7.widget.RecyclerView.ViewHolder p0, int p1);

	private ArrayList refList;

	   @Override
	   public void monodroidAddReference (java.lang.Object obj)
	   {
		if (refList == null)
			refList = new ArrayList<> ();
		refList.add (obj);
	   }

	   @Override
	   public void monodroidClearReferences ()
	   {
		if (refList != null)
			refList.clear ();
	   }

	public static final String __md_methods =
		"n_getItemCount:()I:GetGetItemCountHandler\n" +
		"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
		"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroid/support/v7/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
		"n_onBindViewHolder:(Landroid/support/v7/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroid_support_v7_widget_RecyclerView_ViewHolder_IHandler\n" +
		"";
}
