/*
 * onCreateOptionsMenu hands the menu and inflater to a native method, and the static block binds
 * that method to a managed handler when the class loads.
 */
package app.ui;

/**
 * Fragment peer that forwards onCreateOptionsMenu to managed code. It shares BaseDerivedAbstract
 * with AbstractOptionsMenuScreen but has a separate handler.
 */
public class OptionsMenuFragment8
	extends app.ui.BaseDerivedAbstract
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
			"";
		// The managed type name passed here, not the handler getter, separates this peer's
		// counterpart from AbstractOptionsMenuScreen's, whose table entry is the same text.
		mono.android.Runtime.register ("bty`2, lu.bcee.snetmobile", OptionsMenuFragment8.class, __md_methods);
	}


	public OptionsMenuFragment8 ()
	{
		super ();
		if (getClass () == OptionsMenuFragment8.class)
			mono.android.TypeManager.Activate ("bty`2, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu (menu, inflater);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater);

	/**
	 * Cleared rather than set to null, so later adds reuse the same list.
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
