/*
 * Abstract peer over GenericPeerBase. On class load it registers with the Mono runtime, and it
 * holds Java objects that the managed side asks it to keep reachable.
 */
package app.ui;

public abstract class AbstractPeer2
        extends GenericPeerBase
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";
	/**
	 * Created on the first monodroidAddReference call and only emptied by
	 * monodroidClearReferences, so every object added stays strongly reachable from Java until
	 * then.
	 */
	private java.util.ArrayList refList;

	static {
		// Registers with an empty method list, so this class routes no Java callbacks to managed
		// code.
		mono.android.Runtime.register ("azt`1, lu.bcee.snetmobile", AbstractPeer2.class, "");
	}


	public AbstractPeer2 ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one; a subclass constructor
		// activates its own managed peer instead.
		if (getClass () == AbstractPeer2.class)
			mono.android.TypeManager.Activate ("azt`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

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
