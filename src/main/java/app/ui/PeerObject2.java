/*
 * Plain Java peer with no Android superclass and no native methods; loading the class registers
 * it, and constructing one activates its managed counterpart.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class PeerObject2 implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bor, lu.bcee.snetmobile", PeerObject2.class, PeerObject2.__md_methods);
	}


	public PeerObject2 ()
	{
		// Calls Object's constructor; the activation check that follows keeps a subclass from
		// being activated twice.
		super ();
		if (getClass () == PeerObject2.class)
			mono.android.TypeManager.Activate ("bor, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
