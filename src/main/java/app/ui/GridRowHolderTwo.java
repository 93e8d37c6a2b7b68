/*
 * Java view holder peer registered with the Mono runtime; it adds no native methods, and each
 * exact instance is tied to a managed holder built from the same item view.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class GridRowHolderTwo extends RecyclerView.ViewHolder implements IGCUserPeer
{

	static {
		mono.android.Runtime.register ("boz, lu.bcee.snetmobile", GridRowHolderTwo.class, GridRowHolderTwo.__md_methods);
	}


	public GridRowHolderTwo (android.view.View p0)
	{
		super (p0);
		// Only an exact instance activates here, which leaves any subclass free to activate once
		// with its own arguments.
		if (getClass () == GridRowHolderTwo.class)
			mono.android.TypeManager.Activate ("boz, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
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
