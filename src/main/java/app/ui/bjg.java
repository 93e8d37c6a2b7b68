/*
 * Tracks ViewPager scrolling by forwarding onPageScrolled, with the page position, fractional
 * offset and pixel offset, to native n_onPageScrolled; the other page-change callbacks keep the
 * base behaviour.
 */
package app.ui;

public class bjg
	extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "n_onPageScrolled:(IFI)V:GetOnPageScrolled_IFIHandler\n";

	static {
		mono.android.Runtime.register("bjg, lu.bcee.snetmobile", bjg.class, __md_methods);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		n_onPageScrolled(position, positionOffset, positionOffsetPixels);
	}
	
	private native void n_onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
	
	public bjg()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == bjg.class)
			mono.android.TypeManager.Activate("bjg, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * The adapter goes only to the managed constructor, whose parameter type bjf is named in the
	 * second Activate argument; the Java base constructor takes no arguments.
	 */
	public bjg(app.ui.bjf adapter)
	{
		super();
		if (getClass() == bjg.class)
			mono.android.TypeManager.Activate("bjg, lu.bcee.snetmobile", "bjf, lu.bcee.snetmobile", this, new java.lang.Object[] { adapter });
	}
	
	/**
	 * Allocated on the first add; clearing before then does nothing.
	 */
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
