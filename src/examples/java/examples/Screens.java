/*
 * Helpers shared by the scanner examples. One readies the device before an activity is built; the
 * others, after the activity has run, describe its window as text, write the window as a PNG and
 * name its result code. They all read the activity through Robolectric shadows and its decor view,
 * so they need an activity that has been set up.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import io.gallero.sdk.ui.view.camera.DocumentScannerActivityTest;

import org.robolectric.RuntimeEnvironment;

/**
 * What the scanner starts share: the device (one back camera, the camera permission granted),
 * printing what a screen shows and what it answered, and a PNG of its window.
 */
final class Screens {

    static void backCameraWithPermission() {
        DocumentScannerActivityTest.addBackCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Prints the shown texts and toggles of the window, in layout order. */
    static void printShown(Activity activity) {
        System.out.println("Screen " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Invisible and gone views are skipped along with all their children, so only what would
        // be drawn is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "(label)" : view.getResources().getResourceEntryName(view.getId());
        // TextView is tested first. A CheckBox is a TextView, so a CheckBox with text prints its
        // text, and one without text prints nothing because it is not a ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + id + ": \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof Checkable && view instanceof ViewGroup) {
            System.out.println("  " + id + ": " + (((Checkable) view).isChecked() ? "on" : "off"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    static void printAnswer(Activity activity, int licenseInvalid) {
        int code = shadowOf(activity).getResultCode();
        // The caller's licence code is compared after the two platform codes; any other value
        // prints as its number, so 5 prints "5".
        String name = code == Activity.RESULT_OK ? "RESULT_OK" : code == Activity.RESULT_CANCELED ? "RESULT_CANCELED"
                : code == licenseInvalid ? "RESULT_LICENSE_INVALID" : String.valueOf(code);
        Intent data = shadowOf(activity).getResultIntent();
        System.out.println("Answer to the caller: finishing=" + activity.isFinishing() + ", " + name
                + (data != null && data.getExtras() != null ? ", extras " + data.getExtras().keySet() : ""));
    }

    static void writePng(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The parent directory must already exist; try-with-resources closes the file even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window " + bitmap.getWidth() + "x" + bitmap.getHeight() + " written to " + path);
    }

    private Screens() {
    }
}
