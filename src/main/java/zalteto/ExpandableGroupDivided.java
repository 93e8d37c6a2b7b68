/*
 * Adds the last layer of the ExpandableGroup chain, with behaviour held by a managed object in the
 * Mono runtime. Building it first runs the ExpandableGroup and ExpandableGroupCenter constructors,
 * and each skips activation because getClass() matches neither. A single managed object is then
 * activated here with the same arguments. For example, the two-argument constructor passes context
 * and attrs up both levels before the one activation call. No methods are forwarded.
 */
package zalteto;

public class ExpandableGroupDivided
	extends zalteto.ExpandableGroupCenter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"";
	// Binds this Java peer to its managed type
	static {
		mono.android.Runtime.register ("lu.bcee.snetmobile.ExpandableGroupDivided, lu.bcee.snetmobile", ExpandableGroupDivided.class, __md_methods);
	}


	public ExpandableGroupDivided (android.content.Context context)
	{
		super (context);
		// Subclasses activate their own managed peer
		if (getClass () == ExpandableGroupDivided.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroupDivided, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ExpandableGroupDivided (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ExpandableGroupDivided.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroupDivided, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ExpandableGroupDivided (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == ExpandableGroupDivided.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroupDivided, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * References added to this object land here rather than in either parent's list, because these
	 * overrides replace theirs.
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
