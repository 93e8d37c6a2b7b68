/*
 * Peer over AbstractOptionsMenuScreen with no overridden callbacks. It registers with the Mono
 * runtime, activates its managed counterpart on construction, and keeps references for the managed
 * side.
 */
package app.ui;

public class ListPeer2
        extends AbstractOptionsMenuScreen
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"" +
			"";
		mono.android.Runtime.register ("bag, lu.bcee.snetmobile", ListPeer2.class, __md_methods);
	}


	public ListPeer2 ()
	{
		super ();
		if (getClass () == ListPeer2.class)
			mono.android.TypeManager.Activate ("bag, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Created lazily on the first add, and only cleared later, so added objects stay reachable
	 * from Java until then.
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
