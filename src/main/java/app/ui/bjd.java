/*
 * Abstract base with no overridden or native methods. The empty __md_methods string means
 * registration binds no natives, so behaviour comes from the inherited class, with refList
 * tracking references passed in from the managed side.
 */
package app.ui;

public abstract class bjd
	extends BaseDerivedAbstract
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "";

	static {
		mono.android.Runtime.register("bjd, lu.bcee.snetmobile", bjd.class, __md_methods);
	}
	
	public bjd()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == bjd.class)
			mono.android.TypeManager.Activate("bjd, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
