/*
 * Concrete peer over FragmentBase with no overrides, so onPause and onCreateView go to the native
 * methods that FragmentBase registered.
 */
package app.ui;

public class GenericPageFragment
	extends app.ui.FragmentBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("awf`1, lu.bcee.snetmobile", GenericPageFragment.class, __md_methods);
	}


	public GenericPageFragment ()
	{
		super ();
		// The exact-class check keeps activation to one constructor in the chain; FragmentBase's
		// own check fails for this class.
		if (getClass () == GenericPageFragment.class)
			mono.android.TypeManager.Activate ("awf`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
