/*
 * A bit holder variant with an empty method table; it registers itself and, when built directly,
 * activates its managed peer with the given view.
 */
package app.ui;

public class biv
	extends app.ui.bit
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register("biv, lu.bcee.snetmobile", biv.class, __md_methods);
	}
	
	/**
	 * The parent constructor's class check fails for a biv instance, so only the check here
	 * activates, and it does so once.
	 */
	public biv(android.view.View view)
	{
		super(view);
		// Subclasses activate their own managed peer
		if (getClass() == biv.class)
			mono.android.TypeManager.Activate("biv, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
