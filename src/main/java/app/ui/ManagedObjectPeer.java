/*
 * Registers an empty method list with the Mono runtime on class load and activates its managed
 * counterpart on construction.
 */
package app.ui;

/**
 * Peer that adds no Java overrides. Its behaviour comes from PeerObject.
 */
public class ManagedObjectPeer
	extends app.ui.PeerObject
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("avv, lu.bcee.snetmobile", ManagedObjectPeer.class, __md_methods);
	}


	public ManagedObjectPeer ()
	{
		super ();
		// PeerObject's constructor runs first but skips its own activation, since getClass() here
		// is not PeerObject.
		if (getClass () == ManagedObjectPeer.class)
			mono.android.TypeManager.Activate ("avv, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
