/*
 * A Dagger module that maps interfaces to implementations: most providers take the Default
 * implementation as a parameter, so Dagger builds it through its own @Inject constructor and
 * returns it as the interface type. @Singleton on those methods means every request for the
 * interface in one component shares one object.
 */
package net.syvodor.snap.injection;

import io.gallero.multipleobjectsscanner.DefaultMultipleObjectsDetector;
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.DefaultGalleroBarcodeDetector;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor;
import io.gallero.sdk.businesscard.DefaultBusinessCardsImageProcessor;
import io.gallero.sdk.hicscanner.DefaultHealthInsuranceCardScanner;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.ocr.DefaultOpticalCharacterRecognizer;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.tiffwriter.TIFFWriter;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import net.syvodor.snap.sap.SapSingleton;

/**
 * Binds the SDK's service interfaces to their default implementations; the other services come
 * from their @Inject constructors.
 */
@Module
public class DefaultModule {

    /**
     * There is no scope here; whether the object is shared depends only on
     * SapSingleton.getInstance.
     */
    @Provides
    SapManager provideSapManager() {
        return SapSingleton.getInstance();
    }

    @Provides
    @Singleton
    OpticalCharacterRecognizer provideOpticalCharacterRecognizer(DefaultOpticalCharacterRecognizer recognizer) {
        return recognizer;
    }

    @Provides
    @Singleton
    GalleroBarcodeDetector provideBarcodeDetector(DefaultGalleroBarcodeDetector detector) {
        return detector;
    }

    @Provides
    @Singleton
    HealthInsuranceCardScanner provideHealthInsuranceCardScanner(DefaultHealthInsuranceCardScanner scanner) {
        return scanner;
    }

    @Provides
    @Singleton
    MultipleObjectsDetector provideMultipleObjectsDetector() {
        return new DefaultMultipleObjectsDetector();
    }

    @Provides
    @Singleton
    BusinessCardsImageProcessor provideBusinessCardsImageProcessor(DefaultBusinessCardsImageProcessor processor) {
        return processor;
    }

    @Provides
    @Singleton
    TIFFWriter provideTIFFWriter() {
        return new TIFFWriter();
    }
}
