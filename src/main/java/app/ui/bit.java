/*
 * Holds a RecyclerView item view for the managed runtime; its method table is empty, so all holder
 * behaviour comes from the base class.
 */
package app.ui;

public class bit
	extends android.support.v7.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register("bit, lu.bcee.snetmobile", bit.class, __md_methods);
	}
	
	/**
	 * The second Activate argument names the managed parameter type, matching the single view
	 * passed to the managed constructor.
	 */
	public bit(android.view.View view)
	{
		super(view);
		// Subclasses activate their own managed peer
		if (getClass() == bit.class)
			mono.android.TypeManager.Activate("bit, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}
	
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
