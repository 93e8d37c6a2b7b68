// Stand-in for the Mono (Xamarin.Android) runtime's TypeManager: where a peer constructor asks
// for its managed peer to be created. It checks the request against the registrations and
// records it; no managed object exists here.
package mono.android;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TypeManager
{
	/** One activation request: managed type, managed parameter types, the peer and the arguments. */
	public static final class Activation
	{
		public final String type;
		public final String signature;
		public final Object instance;
		public final List<Object> args;

		Activation (String type, String signature, Object instance, Object[] args)
		{
			this.type = type;
			this.signature = signature;
			this.instance = instance;
			this.args = Collections.unmodifiableList (Arrays.asList (args.clone ()));
		}
	}

	/**
	 * Only this stub records activations. Xamarin.Android's Activate hands each request to native
	 * code and keeps no such list.
	 */
	private static final List<Activation> activations = new ArrayList<> ();

	private TypeManager ()
	{
	}

	/**
	 * managedType must be the type registered for the instance's exact class, and signature
	 * (managed parameter types separated by ':', "" for none) must name one type per argument.
	 */
	public static synchronized void Activate (String managedType, String signature, Object instance, Object[] args)
	{
		Runtime.Registration r = Runtime.registration (instance.getClass ());
		if (r == null || !r.type.equals (managedType))
			throw new IllegalArgumentException (managedType + " is not the type registered for " + instance.getClass ().getName ());
		int types = signature.isEmpty () ? 0 : signature.split (":", -1).length;
		if (types != args.length)
			throw new IllegalArgumentException ("signature \"" + signature + "\" names " + types + " types for " + args.length + " arguments");
		activations.add (new Activation (managedType, signature, instance, args));
	}

	public static synchronized List<Activation> activations ()
	{
		return new ArrayList<> (activations);
	}
}
