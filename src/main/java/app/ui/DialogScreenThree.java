/*
 * Routes dialog creation to managed code. Loading registers the class and its single native
 * binding with the Mono runtime, construction activates the managed peer, and onCreateDialog
 * forwards to that binding.
 */
package app.ui;


public class DialogScreenThree
	extends app.ui.StringFlagPeerGeneric
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods = 
		"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n";
	static {
		mono.android.Runtime.register ("aub, lu.bcee.snetmobile", DialogScreenThree.class, __md_methods);
	}


	public DialogScreenThree ()
	{
		super ();
		if (getClass () == DialogScreenThree.class)
			mono.android.TypeManager.Activate ("aub, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public DialogScreenThree (java.lang.String p0, boolean p1)
	{
		super ();
		// The String and boolean reach only the managed constructor, in the order the
		// colon-separated type string lists them.
		if (getClass () == DialogScreenThree.class)
			mono.android.TypeManager.Activate ("aub, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { p0, p1 });
	}

	@Override
	public android.app.Dialog onCreateDialog (android.os.Bundle p0)
	{
		// The superclass version is not called, so the Dialog shown is whatever the native handler
		// builds from p0.
		return n_onCreateDialog (p0);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle p0);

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
