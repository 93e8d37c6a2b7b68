/*
 * Root peer that extends only Object. It registers with the Mono runtime, activates its managed
 * counterpart only when constructed directly, and keeps a list pinning objects the managed side
 * attaches.
 */
package app.ui;


public class PlainPeer
	
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("atv, lu.bcee.snetmobile", PlainPeer.class, __md_methods);
	}


	public PlainPeer ()
	{
		super ();
		if (getClass () == PlainPeer.class)
			mono.android.TypeManager.Activate ("atv, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated on first use, so an instance that never receives references
		// creates none.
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
