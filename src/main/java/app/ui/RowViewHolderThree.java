/*
 * Java peer for a RecyclerView view holder declaring no native methods; it keeps references handed
 * to it by the managed side in a list that clearing empties but does not drop.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class RowViewHolderThree extends RecyclerView.ViewHolder implements IGCUserPeer
{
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



	static {
		mono.android.Runtime.register ("bon, lu.bcee.snetmobile", RowViewHolderThree.class, RowViewHolderThree.__md_methods);
	}


	public RowViewHolderThree (android.view.View p0)
	{
		super (p0);
		// Exact-class activation: a subclass instance skips this and activates under its own
		// registered name.
		if (getClass () == RowViewHolderThree.class)
			mono.android.TypeManager.Activate ("bon, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	public static final String __md_methods = 
		"";

}
