/*
 * Makes a TextView whose click state, drawing, touch handling and stacking order are all decided
 * by managed code in the Mono runtime. Four constructors build the Java view and then create the
 * managed object with matching arguments. isClickable, draw, dispatchTouchEvent and bringToFront
 * each pass straight to a native method and return its result unchanged. The registered method
 * table ties each of those native methods to a managed handler.
 */
package zalteto;

public class DraggableCoinView
	extends android.widget.TextView
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods = 
		"n_isClickable:()Z:GetIsClickableHandler\n" +
		"n_draw:(Landroid/graphics/Canvas;)V:GetDraw_Landroid_graphics_Canvas_Handler\n" +
		"n_dispatchTouchEvent:(Landroid/view/MotionEvent;)Z:GetDispatchTouchEvent_Landroid_view_MotionEvent_Handler\n" +
		"n_bringToFront:()V:GetBringToFrontHandler\n" +
		"";
	// Binds this Java peer to its managed type
	static {
		// Each of the four table entries gives a native method name, its JNI signature and the
		// managed handler it binds to. A native method left out of this table has no
		// implementation to run.
		mono.android.Runtime.register ("lu.bcee.snetmobile.DraggableCoinView, lu.bcee.snetmobile", DraggableCoinView.class, __md_methods);
	}


	public DraggableCoinView (android.content.Context context)
	{
		super (context);
		// Subclasses activate their own managed peer
		if (getClass () == DraggableCoinView.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DraggableCoinView, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public DraggableCoinView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == DraggableCoinView.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DraggableCoinView, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public DraggableCoinView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == DraggableCoinView.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DraggableCoinView, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public DraggableCoinView (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == DraggableCoinView.class)
			mono.android.TypeManager.Activate ("lu.bcee.snetmobile.DraggableCoinView, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}


	/**
	 * Because the answer comes from the managed side, it can differ from the flag set through
	 * setClickable.
	 */
	@Override
	public boolean isClickable ()
	{
		return n_isClickable ();
	}

	private native boolean n_isClickable ();


	/**
	 * Overriding draw rather than onDraw puts the whole drawing pass, background included, under
	 * the managed handler.
	 */
	@Override
	public void draw (android.graphics.Canvas canvas)
	{
		n_draw (canvas);
	}

	private native void n_draw (android.graphics.Canvas canvas);


	@Override
	public boolean dispatchTouchEvent (android.view.MotionEvent event)
	{
		return n_dispatchTouchEvent (event);
	}

	private native boolean n_dispatchTouchEvent (android.view.MotionEvent event);


	/**
	 * The reordering within the parent that bringToFront normally does is left to the managed
	 * handler.
	 */
	@Override
	public void bringToFront ()
	{
		n_bringToFront ();
	}

	private native void n_bringToFront ();

	/**
	 * Stays null until the first reference is added, and clearing keeps the list object.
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
