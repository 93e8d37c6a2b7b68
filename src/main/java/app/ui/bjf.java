/*
 * Abstract ViewPager adapter base whose page lifecycle runs in the managed runtime.
 * instantiateItem creates a page inside the container and returns a key object, isViewFromObject
 * later matches views to those keys, getItemPosition reports where a key now belongs, and
 * destroyItem removes the page. Each forwards to a native method registered by the static block.
 */
package app.ui;

public abstract class bjf
	extends android.support.v4.view.PagerAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "n_isViewFromObject:(Landroid/view/View;Ljava/lang/Object;)Z:GetIsViewFromObject_Landroid_view_View_Ljava_lang_Object_Handler\nn_getItemPosition:(Ljava/lang/Object;)I:GetGetItemPosition_Ljava_lang_Object_Handler\nn_instantiateItem:(Landroid/view/ViewGroup;I)Ljava/lang/Object;:GetInstantiateItem_Landroid_view_ViewGroup_IHandler\nn_destroyItem:(Landroid/view/ViewGroup;ILjava/lang/Object;)V:GetDestroyItem_Landroid_view_ViewGroup_ILjava_lang_Object_Handler\n";

	static {
		mono.android.Runtime.register("bjf, lu.bcee.snetmobile", bjf.class, __md_methods);
	}

	/**
	 * Must return true only for the view produced for that key by instantiateItem, since the pager
	 * uses this to find which child belongs to which page.
	 */
	@Override
	public boolean isViewFromObject(android.view.View view, java.lang.Object object)
	{
		return n_isViewFromObject(view, object);
	}
	
	private native boolean n_isViewFromObject(android.view.View view, java.lang.Object object);
	
	/**
	 * The value decides whether the pager keeps, moves or recreates the page for this key after a
	 * data change.
	 */
	@Override
	public int getItemPosition(java.lang.Object object)
	{
		return n_getItemPosition(object);
	}
	
	private native int n_getItemPosition(java.lang.Object object);
	
	@Override
	public java.lang.Object instantiateItem(android.view.ViewGroup container, int position)
	{
		return n_instantiateItem(container, position);
	}
	
	private native java.lang.Object n_instantiateItem(android.view.ViewGroup container, int position);
	
	@Override
	public void destroyItem(android.view.ViewGroup container, int position, java.lang.Object object)
	{
		n_destroyItem(container, position, object);
	}
	
	private native void n_destroyItem(android.view.ViewGroup container, int position, java.lang.Object object);
	
	public bjf()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == bjf.class)
			mono.android.TypeManager.Activate("bjf, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}
	
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference(java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList();
		refList.add(obj);
	}
	
	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
			refList.clear();
	}
}
