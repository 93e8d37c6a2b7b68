/*
 * A subclass of BaseDerivedAbstract that hands options-menu creation to managed code. The static
 * block registers n_onCreateOptionsMenu, and the override passes the menu and inflater straight to
 * it.
 */
package app.ui;

public class OptionsMenuPeer2
	extends BaseDerivedAbstract
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
		"";

	static {
		mono.android.Runtime.register ("aym, lu.bcee.snetmobile", OptionsMenuPeer2.class, __md_methods);
	}


	public OptionsMenuPeer2 ()
	{
		super ();
		if (    getClass () == OptionsMenuPeer2.class) {
			mono.android.TypeManager.Activate ("aym, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The menu p0 arrives from the host to be filled; the inflater p1 is passed along so managed
	 * code can inflate menu resources into it.
	 */
	@Override
	public void onCreateOptionsMenu (android.view.Menu p0, android.view.MenuInflater p1)
	{
		n_onCreateOptionsMenu (p0, p1);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu p0, android.view.MenuInflater p1);

	/**
	 * Referenced objects stay here until monodroidClearReferences empties the list.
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
