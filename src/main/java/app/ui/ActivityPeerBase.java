/*
 * Registers this Java class with the Mono runtime when it loads, has the no-argument constructor
 * create the matching managed object, and keeps a list of Java objects that the managed side needs
 * to stay reachable.
 */
package app.ui;

public abstract class ActivityPeerBase
	extends GenericPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axe, lu.bcee.snetmobile", ActivityPeerBase.class, __md_methods);
	}


	public ActivityPeerBase ()
	{
		super ();
		// Only the exact class activates here, so a subclass constructor can activate with its own
		// type name instead.
		if (    getClass () == ActivityPeerBase.class) {
			mono.android.TypeManager.Activate ("axe, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, so an instance that never gets a reference never
		// allocates one.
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
