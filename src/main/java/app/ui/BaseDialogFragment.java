/*
 * Java peer of a managed dialog fragment. It registers with mono.android.Runtime when the class
 * loads, activates the managed side when constructed, and holds objects passed to
 * monodroidAddReference until they are cleared.
 */
package app.ui;

/**
 * Dialog fragment peer at the root of StringFlagPeer. The string and flag of the subclasses reach
 * only their managed constructors, so this base needs the no-argument constructor alone.
 */
public class BaseDialogFragment
	extends android.support.v4.app.DialogFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("BaseDialogFragment", BaseDialogFragment.class, __md_methods);
	}


	public BaseDialogFragment ()
	{
		super ();
		// Subclass instances skip this, so only an exact BaseDialogFragment is activated here.
		if (getClass () == BaseDialogFragment.class)
			mono.android.TypeManager.Activate ("BaseDialogFragment", "", this, new java.lang.Object[] {  });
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
