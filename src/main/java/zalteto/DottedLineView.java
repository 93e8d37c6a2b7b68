/*
 * Makes a plain View whose drawing is done by managed code in the Mono runtime. Each of the three
 * constructors builds the Java view and then creates the managed object with matching arguments.
 * onDraw passes the canvas to a native method, which the registered method table ties to a managed
 * handler.
 */
package zalteto;

public class DottedLineView
	extends android.view.View
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"n_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\n" +
		"";
	// Binds this Java peer to its managed type
	static {
		// Only onDraw is routed to a managed handler; every other View method keeps its Java
		// behaviour.
		mono.android.Runtime.register ("lu.bcee.snetmobile.DottedLineView, lu.bcee.snetmobile", DottedLineView.class, __md_methods);
	}


	public DottedLineView (android.content.Context context)
	{
		super (context);
		// Subclasses activate their own managed peer
		if (getClass () == DottedLineView.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DottedLineView, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public DottedLineView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == DottedLineView.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DottedLineView, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public DottedLineView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == DottedLineView.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DottedLineView, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	/**
	 * What appears comes from the managed handler, which receives the same Canvas that the
	 * framework passes in.
	 */
	@Override
	public void onDraw (android.graphics.Canvas canvas)
	{
		n_onDraw (canvas);
	}

	private native void n_onDraw (android.graphics.Canvas canvas);

	/**
	 * Stays null until monodroidAddReference first runs.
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
