/*
 * Abstract peer between FragmentBase and its CreateViewFragment and ListFragment subclasses; it
 * adds no overrides and registers an empty method list.
 */
package app.ui;

public abstract class SectionFragment
	extends app.ui.FragmentBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("avu, lu.bcee.snetmobile", SectionFragment.class, __md_methods);
	}


	public SectionFragment ()
	{
		super ();
		if (getClass () == SectionFragment.class)
			mono.android.TypeManager.Activate ("avu, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
		// Clearing keeps the list object for later additions; calling this before any add does
		// nothing.
		if (refList != null)
			refList.clear ();
	}
}
