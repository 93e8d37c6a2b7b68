/*
 * A dialog peer of the same shape: the runtime binds onCreateDialog's native method through the
 * registered table, and either constructor activates the managed object only for this exact class.
 */
package app.ui;

public class DialogScreen2
	extends app.ui.StringFlagPeerGeneric
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("btz`2, lu.bcee.snetmobile", DialogScreen2.class, __md_methods);
	}


	public DialogScreen2 ()
	{
		super ();
		if (getClass () == DialogScreen2.class)
			mono.android.TypeManager.Activate ("btz`2, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public DialogScreen2 (java.lang.String text, boolean flag)
	{
		super ();
		// When a subclass is being built, this step is skipped, which leaves activation to the
		// subclass constructor with its own managed type.
		if (getClass () == DialogScreen2.class)
			mono.android.TypeManager.Activate ("btz`2, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { text, flag });
	}


	@Override
	public android.app.Dialog onCreateDialog (android.os.Bundle savedInstanceState)
	{
		return n_onCreateDialog (savedInstanceState);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are kept. Within this class only monodroidClearReferences empties the list;
		// single entries are never removed.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
