/*
 * An Animation whose per-frame transform and bounds flag come from native methods bound to managed
 * code at class load. Three constructors each activate the managed peer with a colon-separated
 * list of managed parameter types that matches the argument array.
 */
package app.ui;

public class ViewAnimationPeer
	extends android.view.animation.Animation
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"n_applyTransformation:(FLandroid/view/animation/Transformation;)V:GetApplyTransformation_FLandroid_view_animation_Transformation_Handler\n" +
		"n_willChangeBounds:()Z:GetWillChangeBoundsHandler\n" +
		"";

	static {
		mono.android.Runtime.register ("axu, lu.bcee.snetmobile", ViewAnimationPeer.class, __md_methods);
	}


	public ViewAnimationPeer ()
	{
		super ();
		if (    getClass () == ViewAnimationPeer.class) {
			mono.android.TypeManager.Activate ("axu, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	public ViewAnimationPeer (android.content.Context p0, android.util.AttributeSet p1)
	{
		super (p0, p1);
		if (    getClass () == ViewAnimationPeer.class) {
			mono.android.TypeManager.Activate ("axu, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { p0, p1 });
		}
	}


	/**
	 * The View is handed only to the managed constructor; the Java base is built with no
	 * arguments.
	 */
	public ViewAnimationPeer (android.view.View p0)
	{
		super ();
		if (    getClass () == ViewAnimationPeer.class) {
			mono.android.TypeManager.Activate ("axu, lu.bcee.snetmobile", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { p0 });
		}
	}


	/**
	 * Each frame the framework passes the interpolated time and a Transformation for managed code
	 * to update.
	 */
	@Override
	public void applyTransformation (float p0, android.view.animation.Transformation p1)
	{
		n_applyTransformation (p0, p1);
	}

	private native void n_applyTransformation (float p0, android.view.animation.Transformation p1);


	/**
	 * The answer comes from managed code and is not cached, so it is computed again on every call.
	 */
	@Override
	public boolean willChangeBounds ()
	{
		return n_willChangeBounds ();
	}

	private native boolean n_willChangeBounds ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazily allocated; a clear before any add leaves it null.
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
