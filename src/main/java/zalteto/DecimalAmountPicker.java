/*
 * Lets Android build a view on top of ui.BaseAmountPicker_3 while its behaviour lives in a managed
 * object in the Mono runtime. Each of the four constructors first runs the matching superclass
 * constructor and then asks the runtime to create the managed instance with the same arguments. No
 * Java methods are forwarded to native code.
 */
package zalteto;

public class DecimalAmountPicker
	extends ui.BaseAmountPicker_3
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"";
	// Binds this Java peer to its managed type
	static {
		// The empty method table means no method of this class is routed to a managed handler.
		mono.android.Runtime.register ("lu.bcee.snetmobile.DecimalAmountPicker, lu.bcee.snetmobile", DecimalAmountPicker.class, __md_methods);
	}


	public DecimalAmountPicker (android.content.Context context)
	{
		super (context);
		// Subclasses activate their own managed peer
		if (getClass () == DecimalAmountPicker.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DecimalAmountPicker, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public DecimalAmountPicker (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// The signature string lists the managed parameter types in order, separated by colons,
		// and matches the object array, so the runtime can pick the two-argument managed
		// constructor.
		if (getClass () == DecimalAmountPicker.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DecimalAmountPicker, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public DecimalAmountPicker (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == DecimalAmountPicker.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DecimalAmountPicker, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public DecimalAmountPicker (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == DecimalAmountPicker.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DecimalAmountPicker, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}

	/**
	 * Created on the first added reference, so it stays null for a peer that never gets one.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Holding the object here keeps it reachable from the Java side until the list is cleared.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// Before any add, the list was never created, so clearing does nothing; after clearing,
		// the list object is kept and reused.
		if (refList != null)
			refList.clear ();
	}
}
