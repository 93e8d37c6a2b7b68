/*
 * View holder peer with no native callbacks; the reference members sit before the static
 * registration, which changes nothing because class loading runs the static block before any
 * instance exists.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class RowViewHolder4 extends RecyclerView.ViewHolder implements IGCUserPeer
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
		mono.android.Runtime.register ("bol, lu.bcee.snetmobile", RowViewHolder4.class, RowViewHolder4.__md_methods);
	}


	public RowViewHolder4 (android.view.View p0)
	{
		super (p0);
		// Activation forwards the item view so the managed holder wraps the same view.
		if (getClass () == RowViewHolder4.class)
			mono.android.TypeManager.Activate ("bol, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	public static final String __md_methods = 
		"";

}
