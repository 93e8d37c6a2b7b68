package io.gallero.sdk.hicscanner

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sap.SapManager
import io.gallero.sdk.GalleroSDK

import java.util.LinkedHashSet

import net.syvodor.snap.sap.SapSingleton
import net.syvodor.snap.camera.PreviewBuffer
import net.syvodor.snap.camera.GalleroCameraView
import net.syvodor.snap.util.log.Logger
import net.syvodor.snap.util.log.LoggerProvider

/**
 * This helper class is responsible for:
 * 1. Hosting the SDK's frame handler implementation (forwards the current preview frame to the SDK for scanning).
 * 2. Holding a reference to the frame handler, so you can later remove it from the camera view.
 * 3. It has a list of result handlers, so that you can gather recognition results from the SDK.
 */
open class HealthInsuranceCardScannerFrameHandler(galleroSDK: GalleroSDK) : PreviewBuffer.FrameHandler {

    val sapManager: SapManager = SapSingleton.getInstance()

    var isEnabled = true
    /**
     * Insertion-ordered set: handlers are called in the order they were added, and adding the same
     * handler twice keeps one entry.
     */
    private val handlers = LinkedHashSet<ResultHandler>()
    private val logger: Logger = LoggerProvider.getLogger()
    private val healthInsuranceCardScanner: HealthInsuranceCardScanner = galleroSDK.healthInsuranceCardScanner()

    /**
     * Synchronized on this instance, so frames are scanned one at a time. A disabled handler
     * returns false before the license check, so it neither throws nor scans.
     */
    @Synchronized
    override fun handleFrame(previewFrame: PreviewBuffer.FrameHandler.Frame): Boolean {
        logger.logMethod()
        if (!isEnabled) return false
        // An inactive license throws rather than returning. A subclass that wants a result instead
        // must check the license before calling this.
        if (!sapManager.isLicenseActive) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }

        // Without a finder rect the whole frame is searched; with one, only that area.
        val recognitionResult: HealthInsuranceCardRecognitionResult? =
                if (previewFrame.finderRect == null) {
                    healthInsuranceCardScanner.detectAndRecognize(
                            previewFrame.frame,
                            previewFrame.width,
                            previewFrame.height,
                            previewFrame.frameOrientation
                    )
                } else {
                    healthInsuranceCardScanner.detectAndRecognizeWithFinderOverlay(
                            previewFrame.frame,
                            previewFrame.width,
                            previewFrame.height,
                            previewFrame.frameOrientation,
                            previewFrame.finderRect
                    )
                }

        // A null result, meaning nothing was recognized, is still passed to every handler.
        return notifyHandlers(recognitionResult)
    }


    /**
     * Add a ResultHandler to be notified when new recognition results are available from the SDK.
     */
    fun addResultHandler(handler: ResultHandler) {
        synchronized(handlers) {
            handlers.add(handler)
        }
    }

    /**
     * Remove a previously added ResultHandler.
     */
    fun removeResultHandler(handler: ResultHandler) {
        synchronized(handlers) {
            handlers.remove(handler)
        }
    }

    /**
     * Notifies all handlers added to the `handlers` set about recognition.
     */
    fun notifyHandlers(recognitionResult: HealthInsuranceCardRecognitionResult?): Boolean {
        var result = false
        synchronized(handlers) {
            for (handler in handlers) {
                // make sure every handler gets called (|=):
                result = result or handler.handleResult(recognitionResult)
            }
        }
        // True if at least one handler consumed the frame; false when there are no handlers.
        return result
    }

    interface ResultHandler {
        /**
         * Receives recognition result and lets the handler determine if it wants
         * to consume this frame, or pass it further down the chain
         */
        fun handleResult(recognitionResult: HealthInsuranceCardRecognitionResult?): Boolean
    }

    companion object {
        /**
         * Creates a handler and registers it on the camera's preview buffer. Keep the returned
         * instance so it can be removed later.
         */
        @JvmStatic
        fun attach(cameraView: GalleroCameraView, galleroSDK: GalleroSDK): HealthInsuranceCardScannerFrameHandler =
                HealthInsuranceCardScannerFrameHandler(galleroSDK)
                        .also { cameraView.previewBuffer.addFrameHandler(it) }

    }
}
