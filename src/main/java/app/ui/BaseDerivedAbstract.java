/*
 * Abstract Java peer over FragmentPeerBase that adds no native methods; it registers with the Mono
 * runtime at class load and keeps a list of Java references for its managed counterpart.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public abstract class BaseDerivedAbstract extends app.ui.FragmentPeerBase implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bpd, lu.bcee.snetmobile", BaseDerivedAbstract.class, BaseDerivedAbstract.__md_methods);
	}


	public BaseDerivedAbstract ()
	{
		super ();
		// Being abstract, this class is never the exact runtime type of an instance, so activation
		// is left to subclass constructors.
		if (getClass () == BaseDerivedAbstract.class)
			mono.android.TypeManager.Activate ("bpd, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
