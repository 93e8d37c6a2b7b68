/*
 * Java peer of a managed type that adds no Android callbacks; loading the class registers it with
 * the Mono runtime, and each constructor activates the managed side.
 */
package app.ui;

public class ActivityBoundComponent
	extends app.ui.ActivityPeerBase
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("avs, lu.bcee.snetmobile", ActivityBoundComponent.class, __md_methods);
	}


	public ActivityBoundComponent ()
	{
		super ();
		if (getClass () == ActivityBoundComponent.class)
			mono.android.TypeManager.Activate ("avs, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public ActivityBoundComponent (android.app.Activity activity, boolean flag)
	{
		super ();
		// The signature string lists the managed parameter types, colon-separated, matching the
		// activity and flag in the object array.
		if (getClass () == ActivityBoundComponent.class)
			mono.android.TypeManager.Activate ("avs, lu.bcee.snetmobile", "Android.App.Activity, Mono.Android:System.Boolean, mscorlib", this, new java.lang.Object[] { activity, flag });
	}

	/**
	 * Created on first use, so a peer that is never given a reference holds no list.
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
