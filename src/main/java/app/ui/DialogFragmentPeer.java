/*
 * Dialog fragment peer over StringFlagPeerGeneric. Android's onCreateDialog call passes through a
 * private native method to managed code, which supplies the Dialog that is returned. The static
 * block registers that native method before any instance is built.
 */
package app.ui;

public class DialogFragmentPeer
        extends StringFlagPeerGeneric
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry is the native name, its JNI signature and the managed handler getter,
		// separated by colons and ended by a newline. The trailing empty string closes the list.
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("bah, lu.bcee.snetmobile", DialogFragmentPeer.class, __md_methods);
	}


	public DialogFragmentPeer ()
	{
		super ();
		if (getClass () == DialogFragmentPeer.class)
			mono.android.TypeManager.Activate ("bah, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The text and flag go only to the managed constructor. If a subclass is being built,
	 * activation is skipped so that the subclass can activate its own peer.
	 */
	public DialogFragmentPeer (java.lang.String text, boolean flag)
	{
		super ();
		if (getClass () == DialogFragmentPeer.class)
			mono.android.TypeManager.Activate ("bah, lu.bcee.snetmobile", "System.String, mscorlib:System.Boolean, mscorlib", this, new java.lang.Object[] { text, flag });
	}


	/**
	 * Returns whatever Dialog the managed handler produces, null included. The superclass version
	 * is not called from the Java side.
	 */
	@Override
	public android.app.Dialog onCreateDialog (android.os.Bundle bundle)
	{
		return n_onCreateDialog (bundle);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle bundle);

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
