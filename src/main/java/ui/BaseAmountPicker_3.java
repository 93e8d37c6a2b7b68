/*
 * Java peer of the managed type UI.BaseAmountPicker`3. Initialising the class registers the type
 * with an empty method table. Each constructor first builds the View, then activates the managed
 * peer only when the object's class is exactly this one. It passes a signature naming the managed
 * parameter types together with the same arguments, and the reference list keeps objects alive for
 * the managed side until it is cleared.
 */
package ui;

/**
 * Abstract View peer of the generic managed type BaseAmountPicker`3 that DecimalAmountPicker
 * derives from. Each constructor mirrors one View constructor; no methods are routed.
 */
public abstract class BaseAmountPicker_3
	extends android.view.View
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";

	static {
		// Runs once at class initialisation, so the type is registered before any instance is
		// constructed.
		mono.android.Runtime.register ("UI.BaseAmountPicker`3", BaseAmountPicker_3.class, __md_methods);
	}


	public BaseAmountPicker_3 (android.content.Context context)
	{
		super (context);
		if (getClass () == BaseAmountPicker_3.class)
			mono.android.TypeManager.Activate ("UI.BaseAmountPicker`3", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public BaseAmountPicker_3 (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// Signature entries are separated by ':' and follow argument order: Context, then
		// IAttributeSet, matching the two-element argument array.
		if (getClass () == BaseAmountPicker_3.class)
			mono.android.TypeManager.Activate ("UI.BaseAmountPicker`3", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public BaseAmountPicker_3 (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The int parameter appears as System.Int32, mscorlib.
		if (getClass () == BaseAmountPicker_3.class)
			mono.android.TypeManager.Activate ("UI.BaseAmountPicker`3", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public BaseAmountPicker_3 (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == BaseAmountPicker_3.class)
			mono.android.TypeManager.Activate ("UI.BaseAmountPicker`3", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add only. Clearing empties it but keeps the list.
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
