/*
 * Fragment peer over BaseDerivedAbstract that forwards four callbacks to managed code through
 * private native methods: options-menu creation, onResume, onDestroy and global layout. It also
 * implements OnGlobalLayoutListener, so it can be registered on a ViewTreeObserver, and those
 * layout calls follow the same native path.
 */
package app.ui;

public class LayoutMenuFragment
        extends BaseDerivedAbstract
        implements 
		mono.android.IGCUserPeer,
		android.view.ViewTreeObserver.OnGlobalLayoutListener
{
	public static final String __md_methods;
	static {
		// The onGlobalLayout entry has a fifth field naming the managed invoker type, because that
		// method comes from a listener interface rather than the superclass.
		__md_methods = 
			"n_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onGlobalLayout:()V:GetOnGlobalLayoutHandler:Android.Views.ViewTreeObserver/IOnGlobalLayoutListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("bae, lu.bcee.snetmobile", LayoutMenuFragment.class, __md_methods);
	}


	public LayoutMenuFragment ()
	{
		super ();
		if (getClass () == LayoutMenuFragment.class)
			mono.android.TypeManager.Activate ("bae, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu (menu, inflater);
	}

	private native void n_onCreateOptionsMenu (android.view.Menu menu, android.view.MenuInflater inflater);


	/**
	 * Only forwards to managed code. The Java superclass onResume is not invoked here, so any base
	 * behaviour depends on the managed handler.
	 */
	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	/**
	 * The superclass onDestroy is likewise not called from Java; tearing down the fragment is left
	 * to the managed handler.
	 */
	@Override
	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	/**
	 * Called by the view tree on every global layout pass while this object is registered as a
	 * listener, so managed work here runs repeatedly.
	 */
	@Override
	public void onGlobalLayout ()
	{
		n_onGlobalLayout ();
	}

	private native void n_onGlobalLayout ();


	/**
	 * Holds the objects passed to monodroidAddReference until monodroidClearReferences empties it.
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
