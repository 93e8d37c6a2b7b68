/*
 * Fragment peer that overrides onCreateView again below GenericScreenFragment and routes it to its
 * own native method, while onPause still reaches FragmentBase's native handler. The static block
 * registers just this one override with the Mono runtime.
 */
package app.ui;

public class ScreenFragment
	extends app.ui.GenericScreenFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("awa, lu.bcee.snetmobile", ScreenFragment.class, __md_methods);
	}


	public ScreenFragment ()
	{
		super ();
		if (getClass () == ScreenFragment.class)
			mono.android.TypeManager.Activate ("awa, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// This override replaces FragmentBase's, so view creation goes to the managed handler
		// bound for this class rather than the inherited one.
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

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
