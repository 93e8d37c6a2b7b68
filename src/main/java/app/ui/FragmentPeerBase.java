/*
 * A support-library Fragment whose onStop and onCreateView are delegated to managed code
 * registered at class load. GenericPeerBase and the classes built on it inherit both delegations.
 * Every instance creates its managed counterpart from the constructor, guarded so that only the
 * exact class activates.
 */
package app.ui;

public abstract class FragmentPeerBase
	extends android.support.v4.app.Fragment
	implements
		mono.android.IGCUserPeer
{
	/**
	 * There are two entries, one for each native method below; each gives a name, a JNI signature
	 * and a managed handler.
	 */
	public static final String __md_methods = 
		"n_onStop:()V:GetOnStopHandler\n" +
		"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
		"";

	static {
		mono.android.Runtime.register ("axo, lu.bcee.snetmobile", FragmentPeerBase.class, __md_methods);
	}


	public FragmentPeerBase ()
	{
		super ();
		if (    getClass () == FragmentPeerBase.class) {
			mono.android.TypeManager.Activate ("axo, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Forwards straight to the managed handler with no call to super.onStop here.
	 */
	@Override
	public void onStop ()
	{
		n_onStop ();
	}

	private native void n_onStop ();


	/**
	 * The returned view becomes the fragment's root; p2 is the saved state bundle, which is null
	 * when the fragment is not being recreated.
	 */
	@Override
	public android.view.View onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2)
	{
		return n_onCreateView (p0, p1, p2);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2);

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
