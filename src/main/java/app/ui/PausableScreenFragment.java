/*
 * Concrete peer over PausableFragment with no overrides; its view creation and pause handling run
 * through PausableFragment's native methods.
 */
package app.ui;

public class PausableScreenFragment
	extends app.ui.PausableFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("awl, lu.bcee.snetmobile", PausableScreenFragment.class, __md_methods);
	}


	public PausableScreenFragment ()
	{
		super ();
		// Activation happens once, here, because each superclass constructor sees a different
		// getClass() and skips its own.
		if (getClass () == PausableScreenFragment.class)
			mono.android.TypeManager.Activate ("awl, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
