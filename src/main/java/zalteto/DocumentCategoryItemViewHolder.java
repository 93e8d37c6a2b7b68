/*
 * Wraps one item view for a RecyclerView, and its managed object in the Mono runtime is created
 * right after the Java holder takes the view. The registered method table is empty, so no methods
 * are forwarded.
 */
package zalteto;

public class DocumentCategoryItemViewHolder
	extends android.support.v7.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"";
	// Binds this Java peer to its managed type
	static {
		mono.android.Runtime.register ("lu.bcee.snetmobile.DocumentCategoryItemViewHolder, lu.bcee.snetmobile", DocumentCategoryItemViewHolder.class, __md_methods);
	}


	public DocumentCategoryItemViewHolder (android.view.View view)
	{
		super (view);
		// Subclasses activate their own managed peer
		if (getClass () == DocumentCategoryItemViewHolder.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DocumentCategoryItemViewHolder, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

	/**
	 * Stays null until the first reference is added.
	 */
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
