/*
 * Fragment peer between FragmentPeerBase and the activity, receiver and service peer bases; it
 * adds no callbacks and only registers, activates itself and keeps its own reference list.
 */
package app.ui;

public abstract class GenericPeerBase
	extends FragmentPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register ("axh`1, lu.bcee.snetmobile", GenericPeerBase.class, __md_methods);
	}


	public GenericPeerBase ()
	{
		super ();
		// Subclass constructors fail this check and activate with their own managed type instead.
		if (    getClass () == GenericPeerBase.class) {
			mono.android.TypeManager.Activate ("axh`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}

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
