/*
 * The pager asks for the count, creates pages through instantiateItem, matches them with
 * isViewFromObject, and removes them through destroyItem, with no Java-side state involved.
 */
package app.ui;

/**
 * Pager adapter whose four callbacks are answered by managed code; a page the pager discards has
 * its view removed here.
 */
public class PageAdapter
	extends android.support.v4.view.PagerAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getPageWidth:(I)F:GetGetPageWidth_IHandler\n" +
			"n_instantiateItem:(Landroid/view/ViewGroup;I)Ljava/lang/Object;:GetInstantiateItem_Landroid_view_ViewGroup_IHandler\n" +
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_isViewFromObject:(Landroid/view/View;Ljava/lang/Object;)Z:GetIsViewFromObject_Landroid_view_View_Ljava_lang_Object_Handler\n" +
			"";
		mono.android.Runtime.register ("awj, lu.bcee.snetmobile", PageAdapter.class, __md_methods);
	}


	public PageAdapter ()
	{
		super ();
		if (getClass () == PageAdapter.class)
			mono.android.TypeManager.Activate ("awj, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	@Override
	public float getPageWidth (int position)
	{
		// Width is a fraction of the pager's width: 1.0 fills the pager, while 0.5 shows two pages
		// side by side.
		return n_getPageWidth (position);
	}

	private native float n_getPageWidth (int position);


	@Override
	public java.lang.Object instantiateItem (android.view.ViewGroup container, int position)
	{
		// The returned object is the key the pager later passes to isViewFromObject and
		// destroyItem.
		return n_instantiateItem (container, position);
	}

	private native java.lang.Object n_instantiateItem (android.view.ViewGroup container, int position);


	@Override
	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	@Override
	public boolean isViewFromObject (android.view.View view, java.lang.Object object)
	{
		// Returns true when the view belongs to the page keyed by object; the managed side must
		// agree with what instantiateItem returned.
		return n_isViewFromObject (view, object);
	}

	private native boolean n_isViewFromObject (android.view.View view, java.lang.Object object);


	@Override
	public void destroyItem (android.view.ViewGroup container, int position, java.lang.Object object)
	{
		// The cast requires every key from instantiateItem to be the page View; any other object
		// throws ClassCastException here.
		container.removeView ((android.view.View) object);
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
