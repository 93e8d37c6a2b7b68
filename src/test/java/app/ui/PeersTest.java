/*
 * Checks the Java peer classes of the app/ui, zalteto and ui packages against the mono.android
 * Runtime and TypeManager under Robolectric. peerClasses loads every compiled class of those
 * packages with initialisation, which runs each static register call. The tests compare each
 * registration with the class's native methods and construct every public constructor of concrete
 * peers to inspect the recorded activations. They also fill and clear each peer's reference list
 * while watching collection through weak references, and feed the runtime mismatching input. args
 * draws ints from a counter, so the values depend on class and constructor order.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import zalteto.DraggableCoinView;

/** The Mono host's part, played by the stand-in in stubs/mono/android, over the peers themselves. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    /** Managed type that a peer constructor may name for each Java parameter type. */
    private static final Map<Class<?>, String> MANAGED = Map.of(
            Context.class, "Android\\.Content\\.Context, Mono\\.Android",
            AttributeSet.class, "Android\\.Util\\.IAttributeSet, Mono\\.Android",
            View.class, "Android\\.Views\\.View, Mono\\.Android",
            Activity.class, "Android\\.App\\.Activity, Mono\\.Android",
            String.class, "System\\.String, mscorlib",
            boolean.class, "System\\.Boolean, mscorlib",
            // an int may also stand for a managed enum, as ItemOffsetDecoration's orientation does
            int.class, "System\\.Int32, mscorlib|Android\\.Widget\\.Orientation, Mono\\.Android",
            bjf.class, "bjf, .+");

    /**
     * Robolectric's application, passed wherever a constructor wants a Context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each int argument takes the next value (1, 2, 3 and so on), so two int parameters never
     * share a value and a swapped argument order shows in the recorded args.
     */
    private int nextInt;

    @Test
    public void everyPeerClassRegistersItsTypeAndEachTableLineResolves() throws Exception {
        for (Class<?> c : peerClasses()) {
            // Every class found in the three packages must be a peer, abstract ones included.
            assertTrue(c.getName(), IGCUserPeer.class.isAssignableFrom(c));
            Runtime.Registration r = Runtime.registration(c);
            // A registration exists only if the static block ran, which peerClasses ensures by
            // initialising each class as it loads it.
            assertNotNull(c.getName() + " registered", r);
            // every line resolved (or loading would have failed), and every native method has a line
            Set<Method> natives = Arrays.stream(c.getDeclaredMethods())
                    .filter(m -> Modifier.isNative(m.getModifiers())).collect(Collectors.toSet());
            // Compared as sets of Method, so neither table order nor getDeclaredMethods order
            // matters.
            assertEquals(c.getName(), natives, new HashSet<>(r.methods));
        }
    }

    @Test
    public void creatingAPeerActivatesOneManagedPeerOfTheMostDerivedClass() throws Exception {
        // Counts the constructors exercised. The check at the end stops an empty or broken scan
        // from passing silently.
        int made = 0;
        for (Class<?> c : peerClasses()) {
            // Abstract peers cannot be instantiated, so only the registration test covers them.
            if (Modifier.isAbstract(c.getModifiers()))
                continue;
            for (Constructor<?> k : c.getConstructors()) {
                Object[] args = args(k.getParameterTypes());
                // The expected failure is asserted rather than skipped, so any change in where
                // construction stops is reported.
                if (c == DraggableCoinView.class) {
                    // TextView's constructor asks isClickable(), which this peer forwards to managed code;
                    // with no managed handler bound the call stops there, before any activation
                    int before = TypeManager.activations().size();
                    Throwable e = assertThrows(InvocationTargetException.class, () -> k.newInstance(args)).getCause();
                    assertTrue(k + ": " + e, e instanceof UnsatisfiedLinkError && e.getMessage().contains("n_isClickable"));
                    assertEquals(before, TypeManager.activations().size());
                    continue;
                }
                Object peer = k.newInstance(args);
                // Only this instance's activations count, because the log holds every activation
                // made so far in the run.
                List<TypeManager.Activation> mine = activationsOf(peer);
                // Exactly one. When a concrete peer extends another peer, the base constructor
                // runs too, and its getClass() check must keep it from activating a second time.
                assertEquals(k.toString(), 1, mine.size());
                TypeManager.Activation a = mine.get(0);
                assertEquals(k.toString(), Runtime.registration(c).type, a.type);
                // The Java arguments must reach the activation unchanged and in constructor order.
                assertEquals(k.toString(), Arrays.asList(args), a.args);
                // A no-argument constructor has an empty signature. Splitting "" would give one
                // empty entry, so it is mapped to no entries.
                String[] types = a.signature.isEmpty() ? new String[0] : a.signature.split(":");
                for (int i = 0; i < types.length; i++)
                    assertTrue(k + ": " + types[i], types[i].matches(MANAGED.get(k.getParameterTypes()[i])));
                made++;
            }
        }
        assertTrue(made > 100);
    }

    @Test
    public void aPeerHoldsReferencesForTheManagedSideUntilTheyAreCleared() throws Exception {
        List<IGCUserPeer> peers = new ArrayList<>();
        // DraggableCoinView is skipped because it cannot be constructed, as the previous test
        // shows.
        for (Class<?> c : peerClasses())
            if (!Modifier.isAbstract(c.getModifiers()) && c != DraggableCoinView.class) {
                // One instance per class is enough. getConstructors has no fixed order, so which
                // constructor is used may vary.
                Constructor<?> k = c.getConstructors()[0];
                peers.add((IGCUserPeer) k.newInstance(args(k.getParameterTypes())));
            }
        List<WeakReference<Object>> given = new ArrayList<>();
        for (IGCUserPeer p : peers) {
            // Clearing before any add exercises the branch where refList is still null.
            p.monodroidClearReferences(); // nothing held yet: nothing to do
            given.add(give(p));
        }
        // While the lists hold the objects, none may be collected, even after a collection
        // request.
        System.gc();
        for (WeakReference<Object> w : given)
            assertNotNull(w.get());

        for (IGCUserPeer p : peers)
            p.monodroidClearReferences();
        // System.gc is only a request, so collection is retried up to 20 times with 20 ms pauses,
        // stopping early once every reference is gone.
        for (int i = 0; i < 20 && given.stream().anyMatch(w -> w.get() != null); i++) {
            System.gc();
            Thread.sleep(20);
        }
        // Clearing must release the list's references so nothing else keeps the objects alive.
        for (WeakReference<Object> w : given)
            assertNull(w.get());
    }

    @Test
    public void theRuntimeRefusesWhatDoesNotMatchThePeer() {
        // a table line whose JNI signature is not the declared native method's: binding fails
        assertThrows(NoSuchMethodError.class,
                () -> Runtime.register("t", bje.class, "n_getGroupCount:(I)I:GetGetGroupCountHandler\n"));
        // activation under the type of a base class, or with types that do not match the arguments
        FragmentPeer2 peer = new FragmentPeer2();
        assertThrows(IllegalArgumentException.class, () -> TypeManager.Activate(
                Runtime.registration(BaseDerivedAbstract.class).type, "", peer, new Object[0]));
        // An empty signature with one argument must be refused: signature entries and argument
        // count have to agree.
        assertThrows(IllegalArgumentException.class, () -> TypeManager.Activate(
                Runtime.registration(FragmentPeer2.class).type, "", peer, new Object[] {1}));
    }

    @Test
    public void thePagerAdapterRemovesThePageThePagerDiscards() {
        // A FrameLayout serves as the container. destroyItem must remove the page it is given,
        // taking the child count from 1 to 0.
        FrameLayout pager = new FrameLayout(context);
        View page = new View(context);
        pager.addView(page);
        new PageAdapter().destroyItem(pager, 0, page);
        assertEquals(0, pager.getChildCount());
    }

    /**
     * Once this returns, the object is reachable only through the peer's list, and the weak
     * reference shows whether it was collected.
     */
    private static WeakReference<Object> give(IGCUserPeer peer) {
        Object o = new Object();
        peer.monodroidAddReference(o);
        return new WeakReference<>(o);
    }

    /**
     * Filters by identity, not equals, because the activation log is shared by every peer built in
     * the run.
     */
    private static List<TypeManager.Activation> activationsOf(Object peer) {
        return TypeManager.activations().stream().filter(a -> a.instance == peer).collect(Collectors.toList());
    }

    /** Every class of app/ui, zalteto and ui, loaded and initialized as the host loads a peer. */
    private List<Class<?>> peerClasses() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        // bje is in app.ui, so three getParentFile steps up from its class file reach the output
        // root that holds the package folders.
        File root = new File(bje.class.getResource("bje.class").toURI()).getParentFile().getParentFile().getParentFile();
        List<Class<?>> classes = new ArrayList<>();
        for (String pkg : new String[] {"app/ui", "zalteto", "ui"}) {
            // Every .class file is taken, nested and anonymous classes included, each loaded under
            // its binary name.
            File[] files = new File(root, pkg).listFiles((d, n) -> n.endsWith(".class"));
            // An empty package folder fails here instead of letting the tests pass over nothing.
            assertFalse(pkg, files.length == 0);
            // listFiles returns no fixed order. Sorting by name fixes the load order and so which
            // ints args hands out.
            Arrays.sort(files);
            for (File f : files)
                classes.add(Class.forName(pkg.replace('/', '.') + "." + f.getName().replace(".class", ""), true, loader));
        }
        return classes;
    }

    private Object[] args(Class<?>[] types) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            args[i] = arg(types[i]);
        return args;
    }

    /**
     * Builds one argument per supported parameter type. Any other type fails with an
     * AssertionError naming it, so a peer constructor taking a new type needs an entry here and in
     * MANAGED.
     */
    private Object arg(Class<?> type) {
        // Pre-increment, so the first int handed out is 1, never the default 0.
        if (type == int.class)
            return ++nextInt;
        if (type == boolean.class)
            return true;
        if (type == String.class)
            return "text";
        if (type == Context.class)
            return context;
        // A fresh empty attribute set for each call.
        if (type == AttributeSet.class)
            return Robolectric.buildAttributeSet().build();
        // An Activity built by Robolectric without driving it through its lifecycle.
        if (type == Activity.class)
            return Robolectric.buildActivity(Activity.class).get();
        if (type == View.class)
            return new View(context);
        // An anonymous subclass that only supplies getCount, returning 0.
        if (type == bjf.class)
            return new bjf() {
                @Override
                public int getCount() {
                    return 0;
                }
            };
        throw new AssertionError(type);
    }
}
