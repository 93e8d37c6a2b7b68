/*
 * Bridges an Android object to a managed counterpart in the Mono runtime. Loading the class
 * registers it, and each constructor asks the runtime to build the managed peer. refList keeps
 * objects the managed side hands over reachable from Java.
 */
package app.ui;


public class ActivityPeer
	extends app.ui.bje
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("auj, lu.bcee.snetmobile", ActivityPeer.class, __md_methods);
	}


	public ActivityPeer ()
	{
		super ();
		// Only an exact ActivityPeer activates here; a subclass skips this so that its own
		// constructor activates the managed peer once.
		if (getClass () == ActivityPeer.class)
			mono.android.TypeManager.Activate ("auj, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public ActivityPeer (android.app.Activity p0)
	{
		super ();
		// The Activity reaches only the managed constructor, whose parameter type is named in the
		// type string; super() receives nothing.
		if (getClass () == ActivityPeer.class)
			mono.android.TypeManager.Activate ("auj, lu.bcee.snetmobile", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { p0 });
	}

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
