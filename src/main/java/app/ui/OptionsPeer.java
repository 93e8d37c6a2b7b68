/*
 * Peer over ActivityPeerBase that sends options-menu creation and menu item selection to managed
 * code. Both overrides simply call private native methods that the static block registers with the
 * Mono runtime. The managed handlers decide what the menu contains and which items count as
 * handled.
 */
package app.ui;

public class OptionsPeer
        extends ActivityPeerBase
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Two entries, each a native name, JNI signature and handler getter. The Z in the second
		// signature is the boolean result of item selection.
		__md_methods = 
			"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
			"n_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n" +
			"";
		mono.android.Runtime.register ("bal, lu.bcee.snetmobile", OptionsPeer.class, __md_methods);
	}


	public OptionsPeer ()
	{
		super ();
		if (getClass () == OptionsPeer.class)
			mono.android.TypeManager.Activate ("bal, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu (menu, inflater);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater);


	/**
	 * Returns the managed result unchanged. True reports the item as handled to Android, and false
	 * lets other handlers see it.
	 */
	@Override
	public boolean onOptionsItemSelected (android.view.MenuItem item)
	{
		return n_onOptionsItemSelected (item);
	}

	private native boolean n_onOptionsItemSelected (android.view.MenuItem item);

	/**
	 * Holds objects the managed side adds, so they stay reachable until monodroidClearReferences.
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
