/*
 * Java view holder peer that registers with the Mono runtime at class load and, on construction,
 * passes its item view to RecyclerView.ViewHolder and then to a managed holder.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class RowViewHolderFour extends RecyclerView.ViewHolder implements IGCUserPeer
{
	private ArrayList refList;

	   @Override
	   public void monodroidAddReference (java.lang.Object obj)
	   {
		// Lazy creation means a holder that never receives a reference never allocates the list.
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
		mono.android.Runtime.register ("boo, lu.bcee.snetmobile", RowViewHolderFour.class, RowViewHolderFour.__md_methods);
	}


	public RowViewHolderFour (android.view.View p0)
	{
		super (p0);
		if (getClass () == RowViewHolderFour.class)
			mono.android.TypeManager.Activate ("boo, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	public static final String __md_methods = 
		"";
	
}
