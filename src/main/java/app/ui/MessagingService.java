/*
 * Firebase messaging service whose incoming messages are each handed to managed code through a
 * native method. The static block registers that method with the Mono runtime, and the no-argument
 * constructor activates the managed peer when this exact class is created.
 */
package app.ui;

public class MessagingService
        extends com.google.firebase.messaging.FirebaseMessagingService
        implements 
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Registers only onMessageReceived; other FirebaseMessagingService callbacks keep the
		// library's own behaviour.
		__md_methods = 
			"n_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\n" +
			"";
		mono.android.Runtime.register ("azv, lu.bcee.snetmobile", MessagingService.class, __md_methods);
	}


	public MessagingService ()
	{
		super ();
		if (getClass () == MessagingService.class)
			mono.android.TypeManager.Activate ("azv, lu.bcee.snetmobile", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The RemoteMessage is forwarded as is. The superclass implementation is not called from Java,
	 * so all processing of the message is done by the managed handler.
	 */
	@Override
	public void onMessageReceived (com.google.firebase.messaging.RemoteMessage message)
	{
		n_onMessageReceived (message);
	}

	private native void n_onMessageReceived (com.google.firebase.messaging.RemoteMessage message);

	/**
	 * Keeps objects added by the managed side reachable until they are cleared.
	 */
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
