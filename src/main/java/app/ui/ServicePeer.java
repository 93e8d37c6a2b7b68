/*
 * Peer over FragmentPeerBase with no overridden callbacks. It registers with the Mono runtime,
 * activates its managed counterpart on construction, and holds references for the managed side.
 */
package app.ui;

public class ServicePeer
        extends FragmentPeerBase
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"" +
			"";
		mono.android.Runtime.register ("bad, lu.bcee.snetmobile", ServicePeer.class, __md_methods);
	}


	public ServicePeer ()
	{
		super ();
		if (getClass () == ServicePeer.class)
			mono.android.TypeManager.Activate ("bad, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Allocated lazily by monodroidAddReference; monodroidClearReferences empties it.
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
