/*
 * Java peer extending BaseFragment2 that declares no native callbacks; the static block registers
 * it with the Mono runtime once, before any instance exists.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class AxdDerivedTwo extends app.ui.BaseFragment2 implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bpb, lu.bcee.snetmobile", AxdDerivedTwo.class, AxdDerivedTwo.__md_methods);
	}


	public AxdDerivedTwo ()
	{
		super ();
		if (getClass () == AxdDerivedTwo.class)
			mono.android.TypeManager.Activate ("bpb, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}

	private ArrayList refList;

	   @Override
	   public void monodroidAddReference (java.lang.Object obj)
	   {
		if (refList == null)
			refList = new ArrayList<> ();
		// References added here stay reachable from this peer until monodroidClearReferences
		// empties the list.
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
