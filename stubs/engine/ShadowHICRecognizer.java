package engine;

import io.gallero.hicscanner.HICRecognizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native engine (health insurance card part): takes the place of the
 * engine's libraries for HICRecognizer. Its recognition methods are not answered yet (they
 * return null: no result). Registered in robolectric.properties.
 */
@Implements(value = HICRecognizer.class, isInAndroidSdk = false)
public class ShadowHICRecognizer {

    /** The OCR models directory the recognizer was set up with. */
    static String modelsPath;

    @Implementation
    protected static void ctor(String path) {
        modelsPath = path;
    }
}
