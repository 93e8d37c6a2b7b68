/*
 * A Dagger component interface: the generated class implements each no-argument method from the
 * listed modules and from @Inject constructors. Because the component is @Singleton, bindings
 * marked @Singleton are built once per component instance. Unscoped bindings are built anew on
 * each call.
 */
package net.syvodor.snap.injection;

import android.content.Context;

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.process.PDFRenderer;
import io.gallero.sdk.process.PageProcessor;
import io.gallero.sdk.storage.PageStorageModule;
import io.gallero.sdk.textorientation.TextOrientationScanner;
import io.gallero.tiffwriter.TIFFWriter;

import javax.inject.Singleton;

import dagger.Component;
import net.syvodor.snap.blob.BlobFactory;
import net.syvodor.snap.blob.BlobManager;
import net.syvodor.snap.chequescanner.ChequeScanner;
import net.syvodor.snap.dcscanner.DCScanner;
import net.syvodor.snap.mrzscanner.MRZScanner;
import net.syvodor.snap.payformscanner.PayFormScanner;
import net.syvodor.snap.persistence.PageFactory;
import net.syvodor.snap.persistence.cleanup.Cleaner;
import net.syvodor.snap.process.DocumentProcessor;
import net.syvodor.snap.process.TextRecognition;
import net.syvodor.snap.process.draft.DocumentDraftExtractor;

/**
 * The SDK's services, as GalleroSDK hands them out. Dagger writes it as DaggerSdkComponent.
 */
@Singleton
@Component(modules = {ApplicationModule.class, PageStorageModule.class, DefaultModule.class})
public interface SdkComponent {
    // The Application from ApplicationModule, the same object on every call.
    Context context();

    // Unscoped, so each call goes back to SapSingleton.getInstance.
    SapManager sapManager();

    PageFileStorage providePageFileStorage();

    // DocumentProcessor, TextRecognition, Cleaner, PageFactory and the stateless scanners come
    // from unscoped @Inject constructors, so each call returns a new object.
    DocumentProcessor documentProcessor();

    PageProcessor pageProcessor();

    TextRecognition textRecognition();

    PDFRenderer pdfRenderer();

    // Returns the single DefaultOpticalCharacterRecognizer bound in DefaultModule.
    OpticalCharacterRecognizer ocrRecogniser();

    Cleaner cleaner();

    DocumentDraftExtractor documentDraftExtractor();

    PageFactory pageFactory();

    BlobManager blobManager();

    BlobFactory blobFactory();

    PayFormScanner payFormScanner();

    MRZScanner mrzScanner();

    TextOrientationScanner textOrientationScanner();

    DCScanner dcScanner();

    GalleroBarcodeDetector barcodeDetector();

    TIFFWriter tiffWriter();

    ChequeScanner chequeScanner();

    HealthInsuranceCardScanner hicScanner();

    MultipleObjectsDetector multipleObjectsDetector();

    BusinessCardsImageProcessor businessCardsImageProcessor();
}
