/*
 * RecyclerView item decoration whose getItemOffsets forwards to a native method, so the spacing
 * around each item is computed by the registered implementation. The five-argument constructor
 * builds the Java superclass without arguments and passes all five values to a managed constructor
 * chosen by a signature string.
 */
package app.ui;

import java.util.ArrayList;

import mono.android.IGCUserPeer;

public class ItemOffsetDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration implements IGCUserPeer
{


	static {
		mono.android.Runtime.register ("bow, lu.bcee.snetmobile", ItemOffsetDecoration.class, ItemOffsetDecoration.__md_methods);
	}


	public ItemOffsetDecoration ()
	{
		super ();
		if (getClass () == ItemOffsetDecoration.class)
			mono.android.TypeManager.Activate ("bow, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	public ItemOffsetDecoration (int p0, int p1, int p2, int p3, int p4)
	{
		super ();
		// The signature lists the managed types in order, p0 as an Android.Widget.Orientation and
		// p1 to p4 as System.Int32; the ints are boxed into the argument array.
		if (getClass () == ItemOffsetDecoration.class)
			mono.android.TypeManager.Activate ("bow, lu.bcee.snetmobile", "Android.Widget.Orientation, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { p0, p1, p2, p3, p4 });
	}


	@Override
	public void getItemOffsets (android.graphics.Rect p0, android.view.View p1, android.support.v7.widget.RecyclerView p2, android.support.v7.widget.RecyclerView.State p3)
	{
		// RecyclerView supplies p0 as an output rectangle whose left, top, right and bottom the
		// native method sets as insets for item view p1.
		n_getItemOffsets (p0, p1, p2, p3);
	}

	private native void n_getItemOffsets (android.graphics.Rect p0, android.view.View p1, android.support.v7.widget.RecyclerView p2, android.support.v7.widget.RecyclerView.State p3);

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
		"n_getItemOffsets:(Landroid/graphics/Rect;Landroid/view/View;Landroid/support/v7/widget/RecyclerView;Landroid/support/v7/widget/RecyclerView$State;)V:GetGetItemOffsets_Landroid_graphics_Rect_Landroid_view_View_Landroid_support_v7_widget_RecyclerView_Landroid_support_v7_widget_RecyclerView_State_Handler\n" +
		"";

}
