/*
 * Abstract fragment peer whose onPause and onCreateView both run in managed code through private
 * native methods. The static block registers both with the Mono runtime, and subclasses such as
 * SectionFragment, GenericPageFragment and GenericScreenFragment inherit this routing.
 */
package app.ui;

public abstract class FragmentBase
	extends app.ui.FragmentPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("avt`1, lu.bcee.snetmobile", FragmentBase.class, __md_methods);
	}


	public FragmentBase ()
	{
		super ();
		if (getClass () == FragmentBase.class)
			mono.android.TypeManager.Activate ("avt`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onPause ()
	{
		// The managed handler runs in place of the inherited onPause; nothing else happens on the
		// Java side.
		n_onPause ();
	}

	private native void n_onPause ();


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// The view returned by the managed handler is passed back to the fragment framework as is.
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
