/*
 * Java peer of the managed type UI.AbstractFinSitAccountHolder. The static block registers the
 * type when the class is initialised, the constructor hands the item view to the RecyclerView
 * holder, and a list keeps objects alive for the managed side until they are cleared.
 */
package ui;

/**
 * Abstract RecyclerView holder that FinSitAccountHolder builds on. No methods are routed to
 * managed code.
 */
public abstract class AbstractFinSitAccountHolder
	extends android.support.v7.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = 
		"";

	static {
		mono.android.Runtime.register ("UI.AbstractFinSitAccountHolder", AbstractFinSitAccountHolder.class, __md_methods);
	}


	public AbstractFinSitAccountHolder (android.view.View view)
	{
		super (view);
		// Activation runs only when the runtime class is exactly this one, so a super call from a
		// subclass constructor does not activate here.
		if (getClass () == AbstractFinSitAccountHolder.class)
			mono.android.TypeManager.Activate ("UI.AbstractFinSitAccountHolder", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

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
