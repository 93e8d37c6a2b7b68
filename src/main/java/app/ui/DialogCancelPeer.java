/*
 * A dialog fragment subclass whose cancel callback runs in managed code. The static block
 * registers n_onCancel, and onCancel forwards the dialog interface to it.
 */
package app.ui;

public class DialogCancelPeer
	extends ConfirmDialogFragment2
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"n_onCancel:(Landroid/content/DialogInterface;)V:GetOnCancel_Landroid_content_DialogInterface_Handler\n" +
		"";

	static {
		mono.android.Runtime.register ("ayc, lu.bcee.snetmobile", DialogCancelPeer.class, __md_methods);
	}


	public DialogCancelPeer ()
	{
		super ();
		if (    getClass () == DialogCancelPeer.class) {
			mono.android.TypeManager.Activate ("ayc, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Does not call super.onCancel, so any behaviour of the parent class depends on the managed
	 * handler.
	 */
	@Override
	public void onCancel (android.content.DialogInterface p0)
	{
		n_onCancel (p0);
	}

	private native void n_onCancel (android.content.DialogInterface p0);

	/**
	 * Holds Java objects the managed peer refers to, so they stay reachable while this instance
	 * does.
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
