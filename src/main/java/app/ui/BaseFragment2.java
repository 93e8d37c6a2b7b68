/*
 * Registers this fragment peer as "axd" when the class loads and activates the managed side only
 * for exact instances. It also holds objects given to monodroidAddReference until
 * monodroidClearReferences empties the list.
 */
package app.ui;

/**
 * Fragment peer of the managed type "axd" that AxdDerivedOne and AxdDerivedTwo derive from. No
 * method is routed to managed code here.
 */
public class BaseFragment2
	extends android.support.v4.app.Fragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("axd", BaseFragment2.class, __md_methods);
	}


	public BaseFragment2 ()
	{
		super ();
		if (getClass () == BaseFragment2.class)
			mono.android.TypeManager.Activate ("axd", "", this, new java.lang.Object[] {  });
	}

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, and clearing keeps it for reuse.
	 */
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
