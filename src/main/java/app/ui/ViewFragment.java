/*
 * Abstract fragment peer whose view comes from managed code; DetailFragment and FirstTabFragment
 * extend it. The class registers its single native method when it loads.
 */
package app.ui;

/**
 * Abstract base over FragmentPeerBase. Unlike FragmentBase, it overrides only onCreateView and leaves
 * onPause alone.
 */
public abstract class ViewFragment
	extends app.ui.FragmentPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The entry pairs onCreateView's JNI signature, which takes a LayoutInflater, ViewGroup
		// and Bundle and returns a View, with the managed handler getter named after it.
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("awi, lu.bcee.snetmobile", ViewFragment.class, __md_methods);
	}


	public ViewFragment ()
	{
		super ();
		if (getClass () == ViewFragment.class)
			mono.android.TypeManager.Activate ("awi, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// A null container means the view will not be attached to a parent; the arguments go to
		// the managed handler unchanged.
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
