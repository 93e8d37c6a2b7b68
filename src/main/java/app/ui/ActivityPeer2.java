/*
 * Peer over StableItemAdapterPeer that ties each Java instance to a managed object through the
 * Mono runtime. It overrides no callbacks and only keeps objects reachable for the managed side.
 */
package app.ui;

public class ActivityPeer2
        extends StableItemAdapterPeer
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"" +
			"";
		// The method list built above is empty, so registration routes no callbacks to managed
		// code.
		mono.android.Runtime.register ("baa, lu.bcee.snetmobile", ActivityPeer2.class, __md_methods);
	}


	public ActivityPeer2 ()
	{
		super ();
		if (getClass () == ActivityPeer2.class)
			mono.android.TypeManager.Activate ("baa, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The activity and flag reach only the managed constructor, whose parameter types are given as
	 * a colon-separated list. The Java superclass still gets its no-argument constructor.
	 */
	public ActivityPeer2 (android.app.Activity activity, boolean flag)
	{
		super ();
		if (getClass () == ActivityPeer2.class)
			mono.android.TypeManager.Activate ("baa, lu.bcee.snetmobile", "Android.App.Activity, Mono.Android:System.Boolean, mscorlib", this, new java.lang.Object[] { activity, flag });
	}

	/**
	 * Filled lazily by monodroidAddReference and emptied, not released, by
	 * monodroidClearReferences.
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
