/*
 * Registers a StringFlagPeerGeneric subclass with the Mono runtime and activates its managed
 * counterpart from either constructor. No native methods are bound, since __md_methods is empty.
 */
package app.ui;


public class DialogScreenFour
	extends app.ui.StringFlagPeerGeneric
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("auh, lu.bcee.snetmobile", DialogScreenFour.class, __md_methods);
	}


	public DialogScreenFour ()
	{
		super ();
		if (getClass () == DialogScreenFour.class)
			mono.android.TypeManager.Activate ("auh, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public DialogScreenFour (java.lang.String p0, boolean p1)
	{
		super ();
		// The type string lists the managed parameter types separated by a colon, in the same
		// order as p0 and p1 in the argument array; super() is called without them.
		if (getClass () == DialogScreenFour.class)
			mono.android.TypeManager.Activate ("auh, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { p0, p1 });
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
