/*
 * Java peer for a RecyclerView view holder with no native callbacks; construction wraps the item
 * view and activates a managed holder given the same view.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class GridRowHolder extends RecyclerView.ViewHolder implements IGCUserPeer
{



	static {
		mono.android.Runtime.register ("boy, lu.bcee.snetmobile", GridRowHolder.class, GridRowHolder.__md_methods);
	}


	public GridRowHolder (android.view.View p0)
	{
		// RecyclerView.ViewHolder keeps the item view, so it is passed up before activation hands
		// p0 to the managed constructor.
		super (p0);
		if (getClass () == GridRowHolder.class)
			mono.android.TypeManager.Activate ("boy, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
	}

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
		"";

}
