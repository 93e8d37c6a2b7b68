// Stand-in for the Mono (Xamarin.Android) runtime's registration of Java peers: binds a peer class
// to its managed type and checks its __md_methods table the way RegisterNatives would; the n_
// methods themselves stay unbound (no managed code is loaded here).
package mono.android;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Runtime
{
	/** One registered peer class: its managed type and the native methods its table names. */
	public static final class Registration
	{
		public final String type;
		public final Class<?> javaClass;
		public final List<Method> methods;

		Registration (String type, Class<?> javaClass, List<Method> methods)
		{
			this.type = type;
			this.javaClass = javaClass;
			this.methods = Collections.unmodifiableList (methods);
		}
	}

	/**
	 * Kept only by this stub. Xamarin.Android's Runtime.register is native, and the real class
	 * offers no way to read registrations back.
	 */
	private static final Map<Class<?>, Registration> registrations = new LinkedHashMap<> ();

	private Runtime ()
	{
	}

	/**
	 * Each non-blank line of methods is "name:JNI signature:handler[:invoker]" and must name a
	 * native method that klass itself declares with that signature; otherwise this throws
	 * NoSuchMethodError, as a failed RegisterNatives does, and nothing is recorded.
	 */
	public static synchronized void register (String managedType, Class<?> klass, String methods)
	{
		List<Method> bound = new ArrayList<> ();
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] fields = line.split (":", 3);
			if (fields.length < 3)
				throw new IllegalArgumentException ("method table line without handler: " + line);
			bound.add (nativeMethod (klass, fields [0], fields [1]));
		}
		registrations.put (klass, new Registration (managedType, klass, bound));
	}

	private static Method nativeMethod (Class<?> klass, String name, String signature)
	{
		for (Method m : klass.getDeclaredMethods ()) {
			if (m.getName ().equals (name) && Modifier.isNative (m.getModifiers ())
					&& MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ().equals (signature))
				return m;
		}
		throw new NoSuchMethodError ("no native method " + name + signature + " in " + klass.getName ());
	}

	/** The registration of exactly this class, or null. */
	public static synchronized Registration registration (Class<?> klass)
	{
		return registrations.get (klass);
	}

	public static synchronized Collection<Registration> registrations ()
	{
		return new ArrayList<> (registrations.values ());
	}
}
