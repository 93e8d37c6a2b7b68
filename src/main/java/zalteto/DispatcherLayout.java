/*
 * Makes a FrameLayout whose touch dispatch is decided by managed code in the Mono runtime.
 * Constructors build the Java layout and then activate the managed object with the same arguments.
 * dispatchTouchEvent hands every touch event to a native method, which the registered method table
 * ties to a managed handler, and returns that method's boolean result unchanged.
 */
package zalteto;

public class DispatcherLayout
	extends android.widget.FrameLayout
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"n_dispatchTouchEvent:(Landroid/view/MotionEvent;)Z:GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler\n" +
		"";
	// Binds this Java peer to its managed type
	static {
		// The one table entry maps n_dispatchTouchEvent, which takes a MotionEvent and returns a
		// boolean, to its managed handler.
		mono.android.Runtime.register ("lu.bcee.snetmobile.DispatcherLayout, lu.bcee.snetmobile", DispatcherLayout.class, __md_methods);
	}


	public DispatcherLayout (android.content.Context context)
	{
		super (context);
		// Subclasses activate their own managed peer
		if (getClass () == DispatcherLayout.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DispatcherLayout, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public DispatcherLayout (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == DispatcherLayout.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DispatcherLayout, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public DispatcherLayout (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == DispatcherLayout.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DispatcherLayout, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	/**
	 * The FrameLayout dispatch is not called from Java here, so whether children see an event
	 * depends on the managed handler.
	 */
	@Override
	public boolean dispatchTouchEvent (android.view.MotionEvent event)
	{
		return n_dispatchTouchEvent (event);
	}

	private native boolean n_dispatchTouchEvent (android.view.MotionEvent event);

	/**
	 * Stays null until the first reference is added.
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
