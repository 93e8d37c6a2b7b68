/*
 * Makes a FrameLayout, extended by ExpandableGroupCenter, whose behaviour is held by a managed
 * object in the Mono runtime. Three constructors build the Java layout and then create the managed
 * object with matching arguments, but only when the instance is exactly this class. No methods are
 * forwarded, so all FrameLayout behaviour stays as Android defines it.
 */
package zalteto;

public class ExpandableGroup
	extends android.widget.FrameLayout
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"";
	// Binds this Java peer to its managed type
	static {
		mono.android.Runtime.register ("lu.bcee.snetmobile.ExpandableGroup, lu.bcee.snetmobile", ExpandableGroup.class, __md_methods);
	}


	public ExpandableGroup (android.content.Context context)
	{
		super (context);
		// Subclasses activate their own managed peer
		if (getClass () == ExpandableGroup.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroup, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ExpandableGroup (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ExpandableGroup.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroup, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ExpandableGroup (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == ExpandableGroup.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.ExpandableGroup, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Subclasses override both reference methods, so for their instances this private list stays
	 * null and their own lists are used instead.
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
