/*
 * Dialog fragment peer with an empty method table; it registers with the Mono runtime, activates
 * its managed object when built directly, and keeps referenced Java objects reachable.
 */
package app.ui;

public class HolderPeer
	extends ConfirmDialogFragment2
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("ayo, lu.bcee.snetmobile", HolderPeer.class, __md_methods);
	}


	public HolderPeer ()
	{
		super ();
		if (    getClass () == HolderPeer.class) {
			mono.android.TypeManager.Activate ("ayo, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Stays null until the first add.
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
