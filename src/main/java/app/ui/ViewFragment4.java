/*
 * Fragment peer over BaseDerivedAbstract whose view comes from managed code. onCreateView hands
 * the inflater, container and saved-state bundle to a registered native method and returns its
 * View.
 */
package app.ui;

public class ViewFragment4
        extends BaseDerivedAbstract
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// One entry: the native onCreateView with its JNI signature and the managed handler getter
		// that supplies the implementation.
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("azw, lu.bcee.snetmobile", ViewFragment4.class, __md_methods);
	}


	public ViewFragment4 ()
	{
		super ();
		if (getClass () == ViewFragment4.class)
			mono.android.TypeManager.Activate ("azw, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Returns the managed View unchanged, null included. The Java superclass onCreateView is never
	 * called from here, so the managed handler alone builds the layout.
	 */
	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup group, android.os.Bundle bundle)
	{
		return n_onCreateView (inflater, group, bundle);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup group, android.os.Bundle bundle);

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
