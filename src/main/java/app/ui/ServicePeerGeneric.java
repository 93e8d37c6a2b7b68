/*
 * Generic managed counterpart of ServicePeerBase with no callbacks of its own; it registers
 * itself, activates when built directly, and keeps its own reference list.
 */
package app.ui;

public abstract class ServicePeerGeneric
	extends ServicePeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axj`1, lu.bcee.snetmobile", ServicePeerGeneric.class, __md_methods);
	}


	public ServicePeerGeneric ()
	{
		super ();
		// Guarded so that only one activation happens per instance, even when a subclass is built.
		if (    getClass () == ServicePeerGeneric.class) {
			mono.android.TypeManager.Activate ("axj`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
