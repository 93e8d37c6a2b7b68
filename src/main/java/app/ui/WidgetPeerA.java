/*
 * A subclass of AbstractOptionsMenuScreen with an empty method table; it registers with the Mono
 * runtime, activates its managed object when built directly, and keeps referenced Java objects
 * reachable.
 */
package app.ui;

public class WidgetPeerA
	extends AbstractOptionsMenuScreen
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axv, lu.bcee.snetmobile", WidgetPeerA.class, __md_methods);
	}


	public WidgetPeerA ()
	{
		super ();
		if (    getClass () == WidgetPeerA.class) {
			mono.android.TypeManager.Activate ("axv, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Null until the first reference is added.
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
