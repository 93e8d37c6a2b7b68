/*
 * Builds one instance of each Java peer class inside Robolectric, then prints what
 * mono.android.Runtime and TypeManager recorded while those classes loaded and their constructors
 * ran. Registrations come from the peers' static initializers and activations from their
 * constructors, so both lists are read only after the peers array exists. Last, it calls a method
 * of the bje instance and reports the error it expects.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import zalteto.DecimalAmountPicker;
import zalteto.ExpandableGroupDivided;

/**
 * The Mono host's part: loads and creates one peer of each kind inside Robolectric, then prints
 * what the runtime stand-in recorded. Run: mvn -q test -Dtest=PeersExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class PeersExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // get() without setup() returns the Activity before onCreate has run; here it only serves
        // as a constructor argument.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // One plain View is shared by the three view holders and the animation peer.
        View row = new View(context);
        bje adapter = new bje();
        Object[] peers = {
            new FragmentPeer2(),                                // fragment
            new DialogScreenOne("Delete this item?", true),    // dialog
            adapter, new bir(), new ActivityPeer2(activity, false), // adapters
            new biu(row), new biv(row), new biw(row),          // view holders
            new ItemOffsetDecoration(1, 8, 8, 16, 16),         // item decoration
            new DecimalAmountPicker(context, Robolectric.buildAttributeSet().build()), // views
            new ExpandableGroupDivided(context),
            new MessagingService(),                             // service
            new bis(), new bix(), new bjg(),                    // listeners
            new AnimationPeer2(row, 300),                       // animation
        };

        System.out.println("Registrations (" + Runtime.registrations().size() + "):");
        for (Runtime.Registration r : Runtime.registrations())
            System.out.println("  " + r.javaClass.getName() + " -> " + r.type + ", " + r.methods.size() + " native methods bound");
        // Printing peers.length beside the count lets a reader compare one activation per
        // constructed peer with what was recorded.
        System.out.println("Activations (" + TypeManager.activations().size() + " for " + peers.length + " peers):");
        for (TypeManager.Activation a : TypeManager.activations())
            System.out.println("  " + a.instance.getClass().getName() + " -> " + a.type + " (" + a.signature + ") " + a.args);
        try {
            // Expected to end in UnsatisfiedLinkError, which is caught and printed so the test
            // still passes; if the call returns, nothing is printed.
            adapter.getGroupCount();
        } catch (UnsatisfiedLinkError e) {
            System.out.println("bje.getGroupCount() -> n_getGroupCount: " + e);
        }
    }
}
