/*
 * Concrete Java peer over ContextBase; the adapter callbacks come from ItemAdapter, and this class
 * chooses which managed constructor runs by passing a signature string and arguments to Activate.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class ContextDerived extends app.ui.ContextBase implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bot, lu.bcee.snetmobile", ContextDerived.class, ContextDerived.__md_methods);
	}


	public ContextDerived ()
	{
		super ();
		if (getClass () == ContextDerived.class)
			mono.android.TypeManager.Activate ("bot, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public ContextDerived (android.content.Context p0)
	{
		super ();
		// The signature string names a managed constructor taking one context, and p0 travels to
		// it in the argument array.
		if (getClass () == ContextDerived.class)
			mono.android.TypeManager.Activate ("bot, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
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
