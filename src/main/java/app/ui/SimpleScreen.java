/*
 * Same shape as PlainListScreen: the empty table adds no native methods, and construction
 * activates a managed instance only when this exact class is built.
 */
package app.ui;

public class SimpleScreen
	extends app.ui.FragmentPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("buc, lu.bcee.snetmobile", SimpleScreen.class, __md_methods);
	}


	public SimpleScreen ()
	{
		super ();
		if (getClass () == SimpleScreen.class)
			mono.android.TypeManager.Activate ("buc, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Holds references the runtime hands to this peer until the runtime clears them.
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
