/*
 * Subclass of StringFlagPeer for a generic managed type. It mirrors the parent's two constructors,
 * each calling the parent's no-argument constructor and then activating with its own type name.
 */
package app.ui;

public class StringFlagPeerGeneric
	extends StringFlagPeer
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axm`1, lu.bcee.snetmobile", StringFlagPeerGeneric.class, __md_methods);
	}


	public StringFlagPeerGeneric ()
	{
		super ();
		if (    getClass () == StringFlagPeerGeneric.class) {
			mono.android.TypeManager.Activate ("axm`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	public StringFlagPeerGeneric (java.lang.String p0, boolean p1)
	{
		// The parent's no-argument constructor runs first; its activation guard fails for this
		// class, so only the activation below happens.
		super ();
		if (    getClass () == StringFlagPeerGeneric.class) {
			mono.android.TypeManager.Activate ("axm`1, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { p0, p1 });
		}
	}

	/**
	 * The parent's private list is separate; calls on this class reach only this one.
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
