/*
 * Peer of a managed ViewFragment subtype that overrides nothing; view creation runs through
 * ViewFragment's native onCreateView.
 */
package app.ui;

public class FirstTabFragment
	extends app.ui.ViewFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("awg, lu.bcee.snetmobile", FirstTabFragment.class, __md_methods);
	}


	public FirstTabFragment ()
	{
		super ();
		if (getClass () == FirstTabFragment.class)
			mono.android.TypeManager.Activate ("awg, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	/**
	 * List of objects the runtime asks this peer to keep reachable; it is cleared but never set
	 * back to null.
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
