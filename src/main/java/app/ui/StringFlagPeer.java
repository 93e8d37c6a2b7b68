/*
 * Dialog fragment peer with two constructors and no Java callbacks. The string and boolean
 * constructor forwards both values to the managed constructor only, while the Java base is built
 * with its no-argument constructor.
 */
package app.ui;

public class StringFlagPeer
	extends BaseDialogFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axl, lu.bcee.snetmobile", StringFlagPeer.class, __md_methods);
	}


	public StringFlagPeer ()
	{
		super ();
		if (    getClass () == StringFlagPeer.class) {
			mono.android.TypeManager.Activate ("axl, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Activation names the managed types as a string and a boolean, in argument order, so the
	 * runtime can select the matching managed constructor.
	 */
	public StringFlagPeer (java.lang.String p0, boolean p1)
	{
		super ();
		if (    getClass () == StringFlagPeer.class) {
			mono.android.TypeManager.Activate ("axl, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { p0, p1 });
		}
	}

	/**
	 * Kept alive here until cleared.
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
