/*
 * Dialog fragment peer with no Java callbacks. Its string and boolean constructor sends both
 * values only to the managed constructor and builds the Java base with no arguments.
 */
package app.ui;

public class WidgetPeerC
	extends ConfirmDialogFragment2
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axx, lu.bcee.snetmobile", WidgetPeerC.class, __md_methods);
	}


	public WidgetPeerC ()
	{
		super ();
		if (    getClass () == WidgetPeerC.class) {
			mono.android.TypeManager.Activate ("axx, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	public WidgetPeerC (java.lang.String p0, boolean p1)
	{
		super ();
		if (    getClass () == WidgetPeerC.class) {
			// The types listed here must line up one for one with the argument array.
			mono.android.TypeManager.Activate ("axx, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { p0, p1 });
		}
	}

	/**
	 * Objects added here stay reachable until monodroidClearReferences runs.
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
