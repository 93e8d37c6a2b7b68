/*
 * Reports web page loading progress from a WebView to the managed runtime: onProgressChanged
 * passes the view and the new progress value straight to native n_onProgressChanged, and no other
 * WebChromeClient callback is overridden. The static registration binds that native, and the
 * constructor activates the managed peer only for exact bix instances.
 */
package app.ui;

public class bix
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods = "n_onProgressChanged:(Landroid/webkit/WebView;I)V:GetOnProgressChanged_Landroid_webkit_WebView_IHandler\n";

	static {
		mono.android.Runtime.register("bix, lu.bcee.snetmobile", bix.class, __md_methods);
	}

	@Override
	public void onProgressChanged(android.webkit.WebView view, int newProgress)
	{
		n_onProgressChanged(view, newProgress);
	}
	
	private native void n_onProgressChanged(android.webkit.WebView view, int newProgress);
	
	public bix()
	{
		super();
		// Subclasses activate their own managed peer
		if (getClass() == bix.class)
			mono.android.TypeManager.Activate("bix, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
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
