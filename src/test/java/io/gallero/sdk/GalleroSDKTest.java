/*
 * Checks the SDK entry point under Robolectric. A second GalleroSDK on the same Application must
 * return the same SdkComponent, and every service accessor must return non-null. With no licence
 * set up in the test, the licence must be neither valid nor active.
 */
package io.gallero.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import net.syvodor.snap.c.c;
import net.syvodor.snap.injection.SdkComponent;
import net.syvodor.snap.sap.SapSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleroSDKTest {

    @Test
    @SuppressWarnings("deprecation")
    public void buildsItsComponentOnceAndHandsOutEveryServiceWithTheLicenceInactive() {
        Application app = RuntimeEnvironment.getApplication();
        GalleroSDK sdk = new GalleroSDK(app);
        SdkComponent component = sdk.getSdkComponent();
        // assertSame, so the component must be shared across GalleroSDK instances rather than
        // rebuilt by each constructor.
        assertSame(component, new GalleroSDK(app).getSdkComponent());

        Object[] services = {sdk.getPageFileStorage(), sdk.pageFileStorage(), sdk.documentProcessor(),
                sdk.pageProcessor(), sdk.textRecognition(), sdk.pdfRenderer(), sdk.ocrRecognizer(),
                sdk.cleaner(), sdk.documentDraftExtractor(), sdk.pageFactory(), sdk.blobManager(),
                sdk.blobFactory(), sdk.payFormScanner(), sdk.mrzScanner(), sdk.textOrientationScanner(),
                sdk.dcScanner(), sdk.barcodeDetector(), sdk.tiffWriter(), sdk.chequeScanner(),
                sdk.healthInsuranceCardScanner(), sdk.multipleObjectsDetector(),
                sdk.businessCardsImageProcessor()};
        for (Object service : services) {
            assertNotNull(service);
        }
        // Both page-file-storage accessors must return the same object.
        assertSame(sdk.pageFileStorage(), sdk.getPageFileStorage());

        // Every route to a SapManager must yield the one SapSingleton instance.
        assertSame(SapSingleton.getInstance(), c.a());
        assertSame(SapSingleton.getInstance(), component.sapManager());
        assertFalse(sdk.isLicenseValid());
        assertFalse(sdk.isLicenseActive());
    }
}
