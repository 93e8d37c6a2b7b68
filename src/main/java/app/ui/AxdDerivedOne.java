/*
 * Java peer over BaseFragment2 with no native methods, registered at class load so the Mono
 * runtime can create and track a managed counterpart.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class AxdDerivedOne extends app.ui.BaseFragment2 implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bos, lu.bcee.snetmobile", AxdDerivedOne.class, AxdDerivedOne.__md_methods);
	}


	public AxdDerivedOne ()
	{
		super ();
		// The exact-class check keeps activation to the most derived constructor, which finishes
		// last.
		if (getClass () == AxdDerivedOne.class)
			mono.android.TypeManager.Activate ("bos, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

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
