/*
 * Fragment peer under GenericPeerBase with an empty method table; it registers at class load,
 * activates its managed object when built directly, and holds Java objects the managed side
 * references.
 */
package app.ui;

public abstract class ServicePeerBase
	extends GenericPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axf, lu.bcee.snetmobile", ServicePeerBase.class, __md_methods);
	}


	public ServicePeerBase ()
	{
		super ();
		// ServicePeerGeneric fails this check and performs its own activation.
		if (    getClass () == ServicePeerBase.class) {
			mono.android.TypeManager.Activate ("axf, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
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
