/*
 * Adds a layer over ExpandableGroup that is itself extended by ExpandableGroupDivided, with
 * behaviour held by a managed object in the Mono runtime. When an instance of exactly this class
 * is built, the ExpandableGroup constructor skips activation because its class check fails, and
 * the constructor here activates instead. This way each object gets one managed object. No methods
 * are forwarded.
 */
package zalteto;

public class ExpandableGroupCenter
	extends zalteto.ExpandableGroup
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"";
	// Binds this Java peer to its managed type
	static {
		mono.android.Runtime.register ("lu.bcee.snetmobile.ExpandableGroupCenter, lu.bcee.snetmobile", ExpandableGroupCenter.class, __md_methods);
	}


	public ExpandableGroupCenter (android.content.Context context)
	{
		// ExpandableGroup's constructor runs first and skips its own activation, because
		// getClass() is not ExpandableGroup here.
		super (context);
		// Subclasses activate their own managed peer
		if (getClass () == ExpandableGroupCenter.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroupCenter, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ExpandableGroupCenter (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ExpandableGroupCenter.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroupCenter, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ExpandableGroupCenter (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == ExpandableGroupCenter.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroupCenter, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * This list is separate from ExpandableGroup's private list. Since the reference methods are
	 * overridden here, that parent list stays unused for these objects.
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
