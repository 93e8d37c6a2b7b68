/*
 * Generic managed counterpart of ReceiverPeerBase; it adds no callbacks and repeats the
 * registration, activation and reference-list pattern for its own managed type name.
 */
package app.ui;

public abstract class ReceiverPeerGeneric
	extends ReceiverPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axk`1, lu.bcee.snetmobile", ReceiverPeerGeneric.class, __md_methods);
	}


	public ReceiverPeerGeneric ()
	{
		super ();
		// This runs only when the object is exactly this class, which avoids a second activation
		// from a subclass.
		if (    getClass () == ReceiverPeerGeneric.class) {
			mono.android.TypeManager.Activate ("axk`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// A null list means nothing has been added yet.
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
