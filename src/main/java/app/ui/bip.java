/*
 * Routes options-menu creation for a BaseDerivedAbstract subclass into the Xamarin.Android
 * runtime. The static block registers the native method table, onCreateOptionsMenu hands both
 * arguments to native n_onCreateOptionsMenu, and the constructor activates the managed peer.
 * refList keeps Java objects reachable on the managed side's behalf until they are cleared.
 */
package app.ui;

public class bip
	extends BaseDerivedAbstract
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n";

	static {
		mono.android.Runtime.register("bip, lu.bcee.snetmobile", bip.class, __md_methods);
	}

	@Override
	public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu(menu, inflater);
	}
	
	private native void n_onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater);
	
	public bip()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == bip.class)
			mono.android.TypeManager.Activate("bip, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}
	
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference(java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList();
		refList.add(obj);
	}
	
	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
			refList.clear();
	}
}
