/*
 * A concrete subclass of AbstractOptionsMenuScreen that registers onCreateOptionsMenu again under
 * its own managed type, so menu creation reaches this type's handler.
 */
package app.ui;

public class OptionsMenuScreen
	extends app.ui.AbstractOptionsMenuScreen
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
			"";
		mono.android.Runtime.register ("buf, lu.bcee.snetmobile", OptionsMenuScreen.class, __md_methods);
	}


	public OptionsMenuScreen ()
	{
		super ();
		// The parent constructor skipped activation because the runtime class differs from its
		// own, so this check is where the managed object for this class gets created.
		if (getClass () == OptionsMenuScreen.class)
			mono.android.TypeManager.Activate ("buf, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater)
	{
		// Calls this class's own private native method; private methods are not overridden, so the
		// parent's native method is not involved.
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
