/*
 * Peer over ActivityPeerGeneric with no overridden callbacks. It registers with the Mono runtime,
 * activates its managed counterpart on construction, and keeps references for the managed side.
 */
package app.ui;

public class ScreenPeer
        extends ActivityPeerGeneric
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"" +
			"";
		mono.android.Runtime.register ("azx, lu.bcee.snetmobile", ScreenPeer.class, __md_methods);
	}


	public ScreenPeer ()
	{
		super ();
		if (getClass () == ScreenPeer.class)
			mono.android.TypeManager.Activate ("azx, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Created on the first add and only cleared later, so objects stay reachable from Java until
	 * the managed side releases them.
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
