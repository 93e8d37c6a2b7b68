/*
 * Peer over GenericPeerBase that routes options-menu creation to managed code through one native
 * method. The static block registers it with the Mono runtime, and construction activates the
 * managed peer only for this exact class.
 */
package app.ui;

public class OptionsMenuPeer3
        extends GenericPeerBase
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
			"";
		mono.android.Runtime.register ("bak, lu.bcee.snetmobile", OptionsMenuPeer3.class, __md_methods);
	}


	public OptionsMenuPeer3 ()
	{
		super ();
		if (getClass () == OptionsMenuPeer3.class)
			mono.android.TypeManager.Activate ("bak, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Menu and inflater go straight to the managed handler. Because the superclass version is not
	 * called from Java, the menu holds only what the managed code adds.
	 */
	@Override
	public void onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu (menu, inflater);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater);

	/**
	 * Created on the first added reference; monodroidClearReferences empties it but keeps the list
	 * object.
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
