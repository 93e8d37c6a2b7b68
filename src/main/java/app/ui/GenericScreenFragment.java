/*
 * Concrete peer over FragmentBase, extended by ScreenFragment; it registers no methods and relies
 * on FragmentBase's native onPause and onCreateView.
 */
package app.ui;

public class GenericScreenFragment
	extends app.ui.FragmentBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("avz`1, lu.bcee.snetmobile", GenericScreenFragment.class, __md_methods);
	}


	public GenericScreenFragment ()
	{
		super ();
		if (getClass () == GenericScreenFragment.class)
			mono.android.TypeManager.Activate ("avz`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Each class in the chain keeps its own private list, so references added here are separate
	 * from those held in FragmentBase's list.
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
