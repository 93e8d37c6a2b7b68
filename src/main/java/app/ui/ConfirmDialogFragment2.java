/*
 * Lets managed code answer onCreateDialog. Construction, with or without a text and a flag,
 * creates the matching managed instance.
 */
package app.ui;

public class ConfirmDialogFragment2
	extends app.ui.StringFlagPeerGeneric
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("btw, lu.bcee.snetmobile", ConfirmDialogFragment2.class, __md_methods);
	}


	public ConfirmDialogFragment2 ()
	{
		super ();
		if (getClass () == ConfirmDialogFragment2.class)
			mono.android.TypeManager.Activate ("btw, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The signature string lists one managed parameter type per argument, colon-separated and in
	 * the same order as the argument array. That lets the runtime pick the managed constructor
	 * taking a string and a boolean.
	 */
	public ConfirmDialogFragment2 (java.lang.String text, boolean flag)
	{
		super ();
		if (getClass () == ConfirmDialogFragment2.class)
			mono.android.TypeManager.Activate ("btw, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { text, flag });
	}


	@Override
	public android.app.Dialog onCreateDialog (android.os.Bundle savedInstanceState)
	{
		return n_onCreateDialog (savedInstanceState);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle savedInstanceState);

	/**
	 * Keeps runtime-added references alive; clearing it leaves the list in place for reuse.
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
