/*
 * Registers a peer with an empty method table, so no callbacks are overridden here and behavior
 * comes from FragmentPeerBase; the constructor only activates the managed object.
 */
package app.ui;

public class PlainListScreen
	extends app.ui.FragmentPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("bub, lu.bcee.snetmobile", PlainListScreen.class, __md_methods);
	}


	public PlainListScreen ()
	{
		super ();
		if (getClass () == PlainListScreen.class)
			mono.android.TypeManager.Activate ("bub, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Created on the first add; clearing a peer that was never used does nothing.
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
