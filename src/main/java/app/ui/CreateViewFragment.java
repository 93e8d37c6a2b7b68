/*
 * Fragment peer whose onCreateView is answered by managed code through a native method, with
 * everything else inherited from SectionFragment. The static block registers that one override
 * with the Mono runtime before any instance exists.
 */
package app.ui;

public class CreateViewFragment
	extends app.ui.SectionFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry reads Java method name, JNI signature, then the managed handler getter, and
		// ends in a newline; the runtime binds the native method from it.
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("avy, lu.bcee.snetmobile", CreateViewFragment.class, __md_methods);
	}


	public CreateViewFragment ()
	{
		super ();
		if (getClass () == CreateViewFragment.class)
			mono.android.TypeManager.Activate ("avy, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		// Whatever view the managed side returns is handed straight back to the fragment
		// framework.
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
