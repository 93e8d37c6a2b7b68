/*
 * Peer of a managed SectionFragment subtype with no overrides, so its callbacks reach managed code
 * through FragmentBase's native methods.
 */
package app.ui;

public class ListFragment
	extends app.ui.SectionFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("awe, lu.bcee.snetmobile", ListFragment.class, __md_methods);
	}


	public ListFragment ()
	{
		super ();
		// Activation runs only when this exact class is instantiated, which keeps one managed
		// object per peer.
		if (getClass () == ListFragment.class)
			mono.android.TypeManager.Activate ("awe, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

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
