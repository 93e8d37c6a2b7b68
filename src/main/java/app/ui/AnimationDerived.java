/*
 * Concrete Java peer over AnimationBase that declares no native methods of its own, so
 * onCreateAnimation still goes through the base class's binding; it registers under its own
 * managed name at class load.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class AnimationDerived extends app.ui.AnimationBase implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bov, lu.bcee.snetmobile", AnimationDerived.class, AnimationDerived.__md_methods);
	}


	public AnimationDerived ()
	{
		super ();
		if (getClass () == AnimationDerived.class)
			mono.android.TypeManager.Activate ("bov, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	/**
	 * Separate from the base class's list; the overrides below store references here instead.
	 */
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
		"";

}
