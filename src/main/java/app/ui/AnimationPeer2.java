/*
 * An Animation whose per-frame transformation and bounds flag are computed in managed code through
 * native methods registered at class load. Each of the three constructors activates the managed
 * object with a signature string that names the managed parameter types, separated by colons, so
 * the runtime can pick the matching managed constructor.
 */
package app.ui;

public class AnimationPeer2
	extends android.view.animation.Animation
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"n_applyTransformation:(FLandroid/view/animation/Transformation;)V:GetApplyTransformation_FLandroid_view_animation_Transformation_Handler\n" +
		"n_willChangeBounds:()Z:GetWillChangeBoundsHandler\n" +
		"";

	static {
		mono.android.Runtime.register ("axt, lu.bcee.snetmobile", AnimationPeer2.class, __md_methods);
	}


	public AnimationPeer2 ()
	{
		super ();
		if (    getClass () == AnimationPeer2.class) {
			mono.android.TypeManager.Activate ("axt, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	public AnimationPeer2 (android.content.Context p0, android.util.AttributeSet p1)
	{
		super (p0, p1);
		if (    getClass () == AnimationPeer2.class) {
			// The signature lists two managed types, a context and an attribute set, in the same
			// order as the argument array.
			mono.android.TypeManager.Activate ("axt, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { p0, p1 });
		}
	}


	/**
	 * The View and int go only to the managed constructor; the Java base is built with its
	 * no-argument constructor.
	 */
	public AnimationPeer2 (android.view.View p0, int p1)
	{
		super ();
		if (    getClass () == AnimationPeer2.class) {
			mono.android.TypeManager.Activate ("axt, lu.bcee.snetmobile", "Android.Views.View, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { p0, p1 });
		}
	}


	/**
	 * The framework calls this each frame with the interpolated time p0 and the Transformation p1
	 * to be updated; both go to managed code.
	 */
	@Override
	public void applyTransformation (float p0, android.view.animation.Transformation p1)
	{
		n_applyTransformation (p0, p1);
	}

	private native void n_applyTransformation (float p0, android.view.animation.Transformation p1);


	/**
	 * The managed result tells the framework whether the animation may change the view's bounds.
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
