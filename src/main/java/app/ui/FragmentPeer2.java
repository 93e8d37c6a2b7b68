/*
 * Peer over BaseDerivedAbstract with no overridden callbacks. It registers with the Mono runtime,
 * activates its managed counterpart on construction, and keeps references for the managed side.
 */
package app.ui;

public class FragmentPeer2
        extends BaseDerivedAbstract
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"" +
			"";
		mono.android.Runtime.register ("azy, lu.bcee.snetmobile", FragmentPeer2.class, __md_methods);
	}


	public FragmentPeer2 ()
	{
		super ();
		if (getClass () == FragmentPeer2.class)
			mono.android.TypeManager.Activate ("azy, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Allocated on the first added reference and only cleared afterwards, so objects stay
	 * reachable from Java until the managed side clears them.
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
