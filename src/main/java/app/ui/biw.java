/*
 * A bit holder variant that adds no overrides; registration plus activation of its own managed
 * peer with the view are all it contributes.
 */
package app.ui;

public class biw
	extends app.ui.bit
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register("biw, lu.bcee.snetmobile", biw.class, __md_methods);
	}
	
	/**
	 * bit's constructor does not activate for a biw instance because its exact-class check fails,
	 * leaving the activation to this one.
	 */
	public biw(android.view.View view)
	{
		super(view);
		// Subclasses activate their own managed peer
		if (getClass() == biw.class)
			mono.android.TypeManager.Activate("biw, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
