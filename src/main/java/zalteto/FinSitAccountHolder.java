/*
 * Wraps a View through ui.AbstractFinSitAccountHolder and then creates its managed object in the
 * Mono runtime. The registered method table is empty, so no methods are forwarded.
 */
package zalteto;

public class FinSitAccountHolder
	extends ui.AbstractFinSitAccountHolder
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"";
	// Binds this Java peer to its managed type
	static {
		mono.android.Runtime.register ("lu.bcee.snetmobile.FinSitAccountHolder, lu.bcee.snetmobile", FinSitAccountHolder.class, __md_methods);
	}


	public FinSitAccountHolder (android.view.View view)
	{
		super (view);
		// Subclasses activate their own managed peer
		if (getClass () == FinSitAccountHolder.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.FinSitAccountHolder, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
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
