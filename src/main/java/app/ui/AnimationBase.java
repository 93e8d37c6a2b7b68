/*
 * Abstract Java peer registered with the Mono runtime at class load; onCreateAnimation passes its
 * three arguments to a native method bound through __md_methods, and a lazily made list holds
 * references for the managed side.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public abstract class AnimationBase extends app.ui.FragmentPeerBase implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bou`1, lu.bcee.snetmobile", AnimationBase.class, AnimationBase.__md_methods);
	}


	public AnimationBase ()
	{
		super ();
		// Only an exact instance activates here; a subclass constructor runs its own activation
		// after super returns, so the check prevents a second one.
		if (getClass () == AnimationBase.class)
			mono.android.TypeManager.Activate ("bou`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public android.view.animation.Animation onCreateAnimation (int p0, boolean p1, int p2)
	{
		return n_onCreateAnimation (p0, p1, p2);
	}

	private native android.view.animation.Animation n_onCreateAnimation (int p0, boolean p1, int p2);

	private ArrayList refList;

	   @Override
	   public void monodroidAddReference (java.lang.Object obj)
	   {
		if (refList == null)
			refList = new ArrayList<> ();
		refList.add (obj);
	   }

	   @Override
	   public void monodroidClearReferences ()
	   {
		if (refList != null)
			refList.clear ();
	   }

	public static final String __md_methods = 
		"n_onCreateAnimation:(IZI)Landroid/view/animation/Animation;:GetOnCreateAnimation_IZIHandler\n" +
		"";

}
