/*
 * Peer of a managed ViewFragment subtype with no overrides of its own; its view still comes from
 * ViewFragment's native onCreateView.
 */
package app.ui;

public class DetailFragment
	extends app.ui.ViewFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("awh, lu.bcee.snetmobile", DetailFragment.class, __md_methods);
	}


	public DetailFragment ()
	{
		super ();
		// A subclass skips this and activates from its own constructor, so the managed object is
		// built once.
		if (getClass () == DetailFragment.class)
			mono.android.TypeManager.Activate ("awh, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
