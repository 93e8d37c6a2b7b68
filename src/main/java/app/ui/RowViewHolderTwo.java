/*
 * View holder peer that ViewDerivedHolder extends; it adds no native callbacks and activates a
 * managed holder only when it is the exact class being built.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class RowViewHolderTwo extends RecyclerView.ViewHolder implements IGCUserPeer
{
	/**
	 * Private to this class, so a subclass that overrides the reference methods keeps its own list
	 * and leaves this one unfilled.
	 */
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
		mono.android.Runtime.register ("bom, lu.bcee.snetmobile", RowViewHolderTwo.class, RowViewHolderTwo.__md_methods);
	}


	public RowViewHolderTwo (android.view.View p0)
	{
		super (p0);
		if (getClass () == RowViewHolderTwo.class)
			mono.android.TypeManager.Activate ("bom, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	public static final String __md_methods = 
		"";

}
