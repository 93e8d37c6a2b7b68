/*
 * Exposes the SDK's scanners, processors and storage helpers through one Dagger component kept in
 * the companion object. The first constructor call builds that component from the application
 * context, and later instances reuse it, so every instance hands out objects from the same
 * component. Each accessor forwards to a component method. The constructor also requests the
 * SapManager, so it is created before any accessor or license check is used.
 */
package io.gallero.sdk

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.sap.SapManager
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner
import io.gallero.sdk.ocr.OpticalCharacterRecognizer
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.process.PDFRenderer
import io.gallero.sdk.process.PageProcessor
import io.gallero.sdk.storage.PageStorageModule
import io.gallero.sdk.textorientation.TextOrientationScanner
import io.gallero.tiffwriter.TIFFWriter

import net.syvodor.snap.blob.BlobFactory
import net.syvodor.snap.blob.BlobManager
import net.syvodor.snap.chequescanner.ChequeScanner
import net.syvodor.snap.dcscanner.DCScanner
import net.syvodor.snap.injection.ApplicationModule
import net.syvodor.snap.injection.DefaultModule
import net.syvodor.snap.injection.SdkComponent
import net.syvodor.snap.injection.DaggerSdkComponent
import net.syvodor.snap.mrzscanner.MRZScanner
import net.syvodor.snap.payformscanner.PayFormScanner
import net.syvodor.snap.persistence.PageFactory
import net.syvodor.snap.persistence.cleanup.Cleaner
import net.syvodor.snap.process.DocumentProcessor
import net.syvodor.snap.process.TextRecognition
import net.syvodor.snap.process.draft.DocumentDraftExtractor

class GalleroSDK {

    /**
     * All other constructors end here. Only the application context reaches the component, so the
     * passed Activity or Service is not held by it. If applicationContext is not an Application,
     * the cast throws ClassCastException.
     */
    constructor(context: Context) {
        if (sdkComponent == null) {
            // The component is built once and shared by all instances
            val app = context.applicationContext as Application
            sdkComponent = DaggerSdkComponent.builder()
                    .applicationModule(ApplicationModule(app))
                    .pageStorageModule(PageStorageModule(app))
                    .defaultModule(DefaultModule())
                    .build()
        }
        sdkComponent!!.sapManager() // Result unused; only makes the component create the SapManager
    }

    /**
     * The Activity, Service and Application overloads only widen the argument to Context, so they
     * behave identically.
     */
    constructor(activity: Activity) : this(activity as Context)

    constructor(service: Service) : this(service as Context)

    constructor(application: Application) : this(application as Context)

    companion object {
        // Stays null until the first constructor runs and is not cleared anywhere in this class.
        // Because it lives in the companion, it outlives any single instance.
        protected var sdkComponent: SdkComponent? = null
    }

    /**
     * Non-null once any instance exists, since the constructor sets the shared field first.
     */
    fun getSdkComponent(): SdkComponent? {
        return sdkComponent
    }

    @Deprecated(message = "use [isLicenseValid]", replaceWith = ReplaceWith("GalleroSDK(Context).isLicenseValid"))
    fun isLicenseActive(): Boolean {
        val sapManager: SapManager = sdkComponent!!.sapManager()
        return sapManager.isLicenseActive()
    }

    /**
     * Reports the same value as the deprecated isLicenseActive, since both read
     * SapManager.isLicenseActive.
     */
    fun isLicenseValid(): Boolean {
        val sapManager: SapManager = sdkComponent!!.sapManager()
        return sapManager.isLicenseActive()
    }

    @Deprecated("Use GalleroSDK.pageFileStorage()", ReplaceWith("pageFileStorage()"))
    fun getPageFileStorage(): PageFileStorage {
        return sdkComponent!!.providePageFileStorage()
    }

    /**
     * Like every accessor below, this forwards to the shared component. The !! holds because
     * construction has already set the field and nothing here clears it.
     */
    fun documentProcessor(): DocumentProcessor {
        return sdkComponent!!.documentProcessor()
    }

    fun pageProcessor(): PageProcessor {
        return sdkComponent!!.pageProcessor()
    }

    @Deprecated("use [ocrRecognizer]", ReplaceWith("GalleroSDK(Context).ocrRecognizer"))
    fun textRecognition(): TextRecognition {
        return sdkComponent!!.textRecognition()
    }

    fun pdfRenderer(): PDFRenderer {
        return sdkComponent!!.pdfRenderer()
    }

    fun ocrRecognizer(): OpticalCharacterRecognizer {
        return sdkComponent!!.ocrRecogniser()
    }

    fun cleaner(): Cleaner {
        return sdkComponent!!.cleaner()
    }

    fun documentDraftExtractor(): DocumentDraftExtractor {
        return sdkComponent!!.documentDraftExtractor()
    }

    fun pageFactory(): PageFactory {
        return sdkComponent!!.pageFactory()
    }

    fun blobManager(): BlobManager {
        return sdkComponent!!.blobManager()
    }

    fun blobFactory(): BlobFactory {
        return sdkComponent!!.blobFactory()
    }

    fun payFormScanner(): PayFormScanner {
        return sdkComponent!!.payFormScanner()
    }

    fun mrzScanner(): MRZScanner {
        return sdkComponent!!.mrzScanner()
    }

    fun textOrientationScanner(): TextOrientationScanner {
        return sdkComponent!!.textOrientationScanner()
    }

    fun dcScanner(): DCScanner {
        return sdkComponent!!.dcScanner()
    }

    fun barcodeDetector(): GalleroBarcodeDetector {
        return sdkComponent!!.barcodeDetector()
    }

    fun tiffWriter(): TIFFWriter {
        return sdkComponent!!.tiffWriter()
    }

    /**
     * Makes the same component call as the deprecated getPageFileStorage, so both return what
     * providePageFileStorage gives.
     */
    fun pageFileStorage(): PageFileStorage {
        return sdkComponent!!.providePageFileStorage()
    }

    fun chequeScanner(): ChequeScanner {
        return sdkComponent!!.chequeScanner()
    }

    fun healthInsuranceCardScanner(): HealthInsuranceCardScanner {
        return sdkComponent!!.hicScanner()
    }

    /**
     * Returns whichever MultipleObjectsDetector implementation the component binds, so callers
     * work only through the interface and its Params.
     */
    fun multipleObjectsDetector(): MultipleObjectsDetector {
        return sdkComponent!!.multipleObjectsDetector()
    }

    fun businessCardsImageProcessor(): BusinessCardsImageProcessor {
        return sdkComponent!!.businessCardsImageProcessor()
    }
}
