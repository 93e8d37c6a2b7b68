/*
 * Hands options-menu building to managed code. The class registers with the Mono runtime and
 * activates its managed peer on construction. onCreateOptionsMenu forwards both arguments to a
 * native method bound through __md_methods.
 */
package app.ui;


public class OptionsMenuScreenOne
	extends app.ui.BaseDerivedAbstract
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods = 
		"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n";
	static {
		mono.android.Runtime.register ("ats, lu.bcee.snetmobile", OptionsMenuScreenOne.class, __md_methods);
	}


	public OptionsMenuScreenOne ()
	{
		super ();
		if (getClass () == OptionsMenuScreenOne.class)
			mono.android.TypeManager.Activate ("ats, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	@Override
	public void onCreateOptionsMenu (android.view.Menu p0, android.view.MenuInflater p1)
	{
		// No super call is made, so items come solely from the native handler, which may inflate
		// into p0 with p1.
		n_onCreateOptionsMenu (p0, p1);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu p0, android.view.MenuInflater p1);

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
