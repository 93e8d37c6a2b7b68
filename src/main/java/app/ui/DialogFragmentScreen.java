/*
 * Supplies this screen's dialog from managed code. onCreateDialog passes the saved-state bundle,
 * which is null on first creation, to the native handler and returns whatever dialog it builds.
 */
package app.ui;

public class DialogFragmentScreen
	extends app.ui.StringFlagPeerGeneric
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("bug, lu.bcee.snetmobile", DialogFragmentScreen.class, __md_methods);
	}


	public DialogFragmentScreen ()
	{
		super ();
		if (getClass () == DialogFragmentScreen.class)
			mono.android.TypeManager.Activate ("bug, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Passes the text and flag to the managed constructor matching the given signature string; the
	 * base class receives no arguments from here.
	 */
	public DialogFragmentScreen (java.lang.String text, boolean flag)
	{
		super ();
		if (getClass () == DialogFragmentScreen.class)
			mono.android.TypeManager.Activate ("bug, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { text, flag });
	}


	@Override
	public android.app.Dialog onCreateDialog (android.os.Bundle savedInstanceState)
	{
		return n_onCreateDialog (savedInstanceState);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle savedInstanceState);

	/**
	 * A lazily created store for references the runtime asks this peer to hold.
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
