/*
 * Peer over GenericPeerBase that forwards options-menu creation to managed code. Its static block
 * registers the single native callback, and the constructor activates the managed peer only when
 * this exact class is instantiated.
 */
package app.ui;

public class MenuPeer
        extends GenericPeerBase
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
			"";
		mono.android.Runtime.register ("bai, lu.bcee.snetmobile", MenuPeer.class, __md_methods);
	}


	public MenuPeer ()
	{
		super ();
		if (getClass () == MenuPeer.class)
			mono.android.TypeManager.Activate ("bai, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Both the menu and the inflater are passed unchanged to the managed handler. The superclass
	 * version is not called from Java, so the managed side must populate the menu.
	 */
	@Override
	public void onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu (menu, inflater);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater);

	/**
	 * Lazily created; cleared, not discarded, by monodroidClearReferences.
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
