/*
 * Registers a PlainPeer subclass with the Mono runtime and activates its managed counterpart on
 * direct construction. No native methods are bound, because __md_methods is empty.
 */
package app.ui;


public class BasePeerTwo
	extends app.ui.PlainPeer
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("aue, lu.bcee.snetmobile", BasePeerTwo.class, __md_methods);
	}


	public BasePeerTwo ()
	{
		super ();
		// An empty type string tells the runtime to use the managed parameterless constructor,
		// with an empty argument array.
		if (getClass () == BasePeerTwo.class)
			mono.android.TypeManager.Activate ("aue, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
