/*
 * View holder peer built on RowViewHolderTwo; the item view flows up through both constructors to
 * RecyclerView.ViewHolder, and only this class's activation runs for its instances.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class ViewDerivedHolder extends app.ui.RowViewHolderTwo implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bpa, lu.bcee.snetmobile", ViewDerivedHolder.class, ViewDerivedHolder.__md_methods);
	}


	public ViewDerivedHolder (android.view.View p0)
	{
		super (p0);
		// RowViewHolderTwo skipped activation because getClass differs there, so this is the
		// single activation for the object.
		if (getClass () == ViewDerivedHolder.class)
			mono.android.TypeManager.Activate ("bpa, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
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
