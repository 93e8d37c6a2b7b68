/*
 * Plain Java object paired with a managed object; it registers no methods, and ManagedObjectPeer
 * extends it.
 */
package app.ui;

public class PeerObject
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("avw, lu.bcee.snetmobile", PeerObject.class, __md_methods);
	}


	public PeerObject ()
	{
		super ();
		if (getClass () == PeerObject.class)
			mono.android.TypeManager.Activate ("avw, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are allowed: adding the same object twice keeps two entries until
		// monodroidClearReferences runs.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
