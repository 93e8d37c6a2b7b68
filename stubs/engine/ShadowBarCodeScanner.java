package engine;

import io.gallero.barcodescanner.BarCodeScanner;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native engine (barcode part): takes the place of the engine's libraries
 * for BarCodeScanner. Its decode methods are not answered yet (they return null: no result).
 * Registered in robolectric.properties.
 */
@Implements(value = BarCodeScanner.class, isInAndroidSdk = false)
public class ShadowBarCodeScanner {
}
