/*
 * Abstract fragment peer that hands view creation and pausing to managed code through two native
 * methods registered when the class loads. PausableScreenFragment builds on it without adding
 * overrides.
 */
package app.ui;

/**
 * Overrides the same two callbacks as FragmentBase, but extends FragmentPeerBase directly.
 */
public abstract class PausableFragment
	extends app.ui.FragmentPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"";
		mono.android.Runtime.register ("awk, lu.bcee.snetmobile", PausableFragment.class, __md_methods);
	}


	public PausableFragment ()
	{
		super ();
		if (getClass () == PausableFragment.class)
			mono.android.TypeManager.Activate ("awk, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// The inflater, container and saved state pass through unchanged; savedInstanceState is
		// null on a first creation.
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	@Override
	public void onPause ()
	{
		// Only the managed handler runs; no Java-side code executes on pause.
		n_onPause ();
	}

	private native void n_onPause ();

	/**
	 * Lazily created holder for objects the runtime asks to keep reachable from this fragment.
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
