/*
 * Peer over ActivityPeerGeneric that builds its view in managed code. onCreateView passes the
 * inflater, container and saved state through a native method, and returns whatever View the
 * managed side creates.
 */
package app.ui;

public class ScreenFragment2
        extends ActivityPeerGeneric
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// A single entry whose JNI signature takes a LayoutInflater, ViewGroup and Bundle and
		// returns a View.
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("azx+a, lu.bcee.snetmobile", ScreenFragment2.class, __md_methods);
	}


	public ScreenFragment2 ()
	{
		super ();
		if (getClass () == ScreenFragment2.class)
			mono.android.TypeManager.Activate ("azx+a, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The superclass onCreateView is not called from Java. A null result from the managed handler
	 * is returned as is, which Android treats as a fragment without a view.
	 */
	@Override
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup group, android.os.Bundle bundle)
	{
		return n_onCreateView (inflater, group, bundle);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup group, android.os.Bundle bundle);

	/**
	 * Lazily allocated; entries stay until monodroidClearReferences clears them.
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
