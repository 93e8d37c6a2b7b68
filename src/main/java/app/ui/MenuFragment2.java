/*
 * Fragment peer over BaseDerivedAbstract that routes five callbacks to managed code: view
 * destruction, resume, options-menu creation, menu item selection and global layout. Every
 * override calls only its private native counterpart, so the managed handlers alone decide the
 * behaviour. The static block must register these natives before any callback arrives, which class
 * loading ensures.
 */
package app.ui;

public class MenuFragment2
        extends BaseDerivedAbstract
        implements 
		mono.android.IGCUserPeer,
		android.view.ViewTreeObserver.OnGlobalLayoutListener
{
	public static final String __md_methods;
	static {
		// Entries pair each native name with its JNI signature and handler getter. The Z return
		// marks the boolean result of item selection, and the last entry adds the invoker type for
		// the layout-listener interface.
		__md_methods = 
			"n_onDestroyView:()V:GetOnDestroyViewHandler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
			"n_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n" +
			"n_onGlobalLayout:()V:GetOnGlobalLayoutHandler:Android.Views.ViewTreeObserver/IOnGlobalLayoutListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("bab, lu.bcee.snetmobile", MenuFragment2.class, __md_methods);
	}


	public MenuFragment2 ()
	{
		super ();
		if (getClass () == MenuFragment2.class)
			mono.android.TypeManager.Activate ("bab, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The superclass onDestroyView is not called from Java; view cleanup rests with the managed
	 * handler.
	 */
	@Override
	public void onDestroyView ()
	{
		n_onDestroyView ();
	}

	private native void n_onDestroyView ();


	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	@Override
	public void onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu (menu, inflater);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater);


	/**
	 * The boolean comes straight from managed code and tells Android whether the item was handled.
	 * False lets Android keep looking for another handler.
	 */
	@Override
	public boolean onOptionsItemSelected (android.view.MenuItem item)
	{
		return n_onOptionsItemSelected (item);
	}

	private native boolean n_onOptionsItemSelected (android.view.MenuItem item);


	/**
	 * Fires on each global layout pass while registered with a ViewTreeObserver, and each call
	 * crosses into managed code.
	 */
	@Override
	public void onGlobalLayout ()
	{
		n_onGlobalLayout ();
	}

	private native void n_onGlobalLayout ();


	/**
	 * Objects added here stay strongly referenced until monodroidClearReferences runs.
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
