/*
 * Exposes an options-menu callback to the Mono runtime: the static block registers the class with
 * its method table, and onCreateOptionsMenu forwards the menu and inflater to a private native
 * method that the registered managed handler implements.
 */
package app.ui;

public abstract class AbstractOptionsMenuScreen
	extends app.ui.BaseDerivedAbstract
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
			"";
		mono.android.Runtime.register ("btv, lu.bcee.snetmobile", AbstractOptionsMenuScreen.class, __md_methods);
	}


	public AbstractOptionsMenuScreen ()
	{
		super ();
		// Activation runs only when the exact runtime class is this one, so subclasses such as
		// OptionsMenuScreen perform their own activation instead of activating twice.
		if (getClass () == AbstractOptionsMenuScreen.class)
			mono.android.TypeManager.Activate ("btv, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu (menu, inflater);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater);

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
