/*
 * Fragment peer under GenericPeerBase with no callbacks of its own; it registers at class load,
 * activates its managed object when built directly, and keeps referenced Java objects reachable.
 */
package app.ui;

public abstract class ReceiverPeerBase
	extends GenericPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axg, lu.bcee.snetmobile", ReceiverPeerBase.class, __md_methods);
	}


	public ReceiverPeerBase ()
	{
		super ();
		// Subclasses such as ReceiverPeerGeneric skip this block and activate with their own type
		// name.
		if (    getClass () == ReceiverPeerBase.class) {
			mono.android.TypeManager.Activate ("axg, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
