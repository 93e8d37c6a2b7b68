/*
 * Dialog fragment peer with no Java callbacks. Its string and boolean constructor passes both
 * values only to the managed constructor and builds the Java base with no arguments.
 */
package app.ui;

public class WidgetPeerB
	extends ConfirmDialogFragment2
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axw, lu.bcee.snetmobile", WidgetPeerB.class, __md_methods);
	}


	public WidgetPeerB ()
	{
		super ();
		if (    getClass () == WidgetPeerB.class) {
			mono.android.TypeManager.Activate ("axw, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	public WidgetPeerB (java.lang.String p0, boolean p1)
	{
		super ();
		if (    getClass () == WidgetPeerB.class) {
			// The signature string names the managed string and boolean types, in argument order.
			mono.android.TypeManager.Activate ("axw, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { p0, p1 });
		}
	}

	/**
	 * Holds the objects the managed peer refers to; clearing keeps the list allocated.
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
