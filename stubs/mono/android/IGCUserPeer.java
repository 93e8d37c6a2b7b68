// Stand-in for the Mono (Xamarin.Android) runtime's IGCUserPeer: the interface every Java peer
// implements so that the runtime can make it hold, and later drop, references for managed code.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
