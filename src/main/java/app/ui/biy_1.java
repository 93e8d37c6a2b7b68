/*
 * Abstract base that forwards onPause and onCreateOptionsMenu to native methods handled in the
 * managed runtime, both bound together by the static block's registration.
 */
package app.ui;

public abstract class biy_1
	extends BaseDerivedAbstract
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "n_onPause:()V:GetOnPauseHandler\nn_onCreateOptionsMenu:(Landroid/view/Menu;Landroid/view/MenuInflater;)V:GetOnCreateOptionsMenu_Landroid_view_Menu_Landroid_view_MenuInflater_Handler\n";

	static {
		// The registered name carries a backtick and arity, pairing this Java class with a generic
		// managed type; the Java class name puts an underscore in place of the backtick.
		mono.android.Runtime.register("biy`1, lu.bcee.snetmobile", biy_1.class, __md_methods);
	}

	@Override
	public void onPause()
	{
		n_onPause();
	}
	
	private native void n_onPause();
	
	@Override
	public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater)
	{
		n_onCreateOptionsMenu(menu, inflater);
	}
	
	private native void n_onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater);
	
	public biy_1()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == biy_1.class)
			mono.android.TypeManager.Activate("biy`1, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}
	
	/**
	 * Allocated on the first add; clearing before any add does nothing.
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
