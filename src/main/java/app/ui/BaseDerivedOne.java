/*
 * Concrete Java peer over FragmentPeerBase with no native overrides; creating it activates a
 * managed object of the registered type, and references passed in are held until cleared.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class BaseDerivedOne extends app.ui.FragmentPeerBase implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bop, lu.bcee.snetmobile", BaseDerivedOne.class, BaseDerivedOne.__md_methods);
	}


	public BaseDerivedOne ()
	{
		super ();
		if (getClass () == BaseDerivedOne.class)
			mono.android.TypeManager.Activate ("bop, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	private ArrayList refList;

	   @Override
	   public void monodroidAddReference (java.lang.Object obj)
	   {
		// The list is created on the first add, so clearing before any add does nothing.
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
