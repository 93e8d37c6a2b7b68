/*
 * A list adapter whose item count, items, ids and row views come from native methods bound to
 * managed code. The static block registers those bindings before any instance exists. Each public
 * override passes its arguments through unchanged and returns the native result.
 */
package app.ui;

public class AdapterPeer
	extends android.widget.BaseAdapter
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each entry gives a native name, its JNI signature and a managed handler, one per line; the
	 * table covers exactly the four n_ methods declared below.
	 */
	public static final String __md_methods = 
		"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\n" +
		"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
		"n_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
		"n_getCount:()I:GetGetCountHandler\n" +
		"";

	static {
		mono.android.Runtime.register ("ayd, lu.bcee.snetmobile", AdapterPeer.class, __md_methods);
	}


	public AdapterPeer ()
	{
		super ();
		// Activation uses an empty signature string because this constructor takes no arguments.
		if (    getClass () == AdapterPeer.class) {
			mono.android.TypeManager.Activate ("ayd, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
		}
	}


	@Override
	public java.lang.Object getItem (int p0)
	{
		return n_getItem (p0);
	}

	private native java.lang.Object n_getItem (int p0);


	@Override
	public long getItemId (int p0)
	{
		return n_getItemId (p0);
	}

	private native long n_getItemId (int p0);


	/**
	 * p1 is the row view the list may offer for reuse and p2 is the parent; both reach managed
	 * code as given.
	 */
	@Override
	public android.view.View getView (int p0, android.view.View p1, android.view.ViewGroup p2)
	{
		return n_getView (p0, p1, p2);
	}

	private native android.view.View n_getView (int p0, android.view.View p1, android.view.ViewGroup p2);


	@Override
	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Duplicates are kept, so adding the same object twice stores it twice until the list is
		// cleared.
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
