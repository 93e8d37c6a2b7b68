/*
 * Adds no Java callbacks of its own; registers with the Mono runtime at class load and creates its
 * managed counterpart on construction, like its parent ActivityPeerBase.
 */
package app.ui;

public abstract class ActivityPeerGeneric
	extends ActivityPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axi`1, lu.bcee.snetmobile", ActivityPeerGeneric.class, __md_methods);
	}


	public ActivityPeerGeneric ()
	{
		super ();
		// When a subclass is built, this check fails and the subclass activates itself, so only
		// one managed object is created per instance.
		if (    getClass () == ActivityPeerGeneric.class) {
			mono.android.TypeManager.Activate ("axi`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Overriding the add and clear methods means calls on an instance reach the most-derived
	 * override, so the parent's list of the same name stays unused.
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
