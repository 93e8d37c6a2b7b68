/*
 * Abstract Java peer over ItemAdapter that inherits the adapter's native callbacks and adds a
 * constructor taking a context.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public abstract class ContextBase extends app.ui.ItemAdapter implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bpc, lu.bcee.snetmobile", ContextBase.class, ContextBase.__md_methods);
	}


	public ContextBase ()
	{
		super ();
		if (getClass () == ContextBase.class)
			mono.android.TypeManager.Activate ("bpc, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public ContextBase (android.content.Context p0)
	{
		// The Java superclass is built without the context; because this class is abstract the
		// exact-class branch below never runs, so a subclass must forward p0 in its own
		// activation, as ContextDerived does.
		super ();
		if (getClass () == ContextBase.class)
			mono.android.TypeManager.Activate ("bpc, lu.bcee.snetmobile", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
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
