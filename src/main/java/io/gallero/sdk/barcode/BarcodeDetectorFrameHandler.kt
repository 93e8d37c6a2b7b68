package io.gallero.sdk.barcode

import android.content.Context
import io.gallero.sap.SapManager
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import net.syvodor.snap.sap.SapSingleton
import net.syvodor.snap.camera.PreviewBuffer
import net.syvodor.snap.camera.GalleroCameraView
import net.syvodor.snap.util.log.LoggerProvider

open class BarcodeDetectorFrameHandler(context: Context, galleroSDK: GalleroSDK)
    : PreviewBuffer.FrameHandler {

    /**
     * Keeps handlers in registration order and ignores a second add of the same handler.
     */
    private val handlers: LinkedHashSet<ResultHandler> = LinkedHashSet<ResultHandler>()
    private val logger = LoggerProvider.getLogger()
    private var isEnabled = true;
    internal val intervalEnabled = AtomicBoolean(true)
    private var detectionIntervalInMs: Long = DEFAULT_BARCODE_DETECTION_INTERVAL_IN_MS.toLong()
    private val intervalTimer by lazy { Timer() }
    private var intervalTask: TimerTask? = null

    // Detector object, used to detect the code in the image:
    private val barcodeDetector = galleroSDK.barcodeDetector()
    internal val sapManager: SapManager = SapSingleton.getInstance()

    // Enables or disables detection
    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    fun isEnabled() : Boolean {
        return isEnabled
    }

    // called for every frame
    @Synchronized
    override fun handleFrame(previewFrame: PreviewBuffer.FrameHandler.Frame): Boolean {
        logger.logMethod()
        // Frames that arrive while disabled or during the pause after a result return false
        // without calling the detector or the handlers.
        if (isEnabled && intervalEnabled.get()) {
            if (!sapManager.isLicenseActive) {
                // Thrown on the thread that delivers preview frames.
                throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
            }
            var result: BarcodeScanningResult?
            if (previewFrame.finderRect == null) {
                // detect and decode without any finderRect parameter given
                result = barcodeDetector.decodeWithState(previewFrame.frame, previewFrame.width, previewFrame.height, previewFrame.frameOrientation)
            } else {
                // detect and decode the given frame in the finder rect area
                result = barcodeDetector.decodeWithState(previewFrame.frame, previewFrame.width, previewFrame.height, previewFrame.frameOrientation, previewFrame.finderRect)
            }
            // pause detection for the configured interval after a result
            if (result != null) {
                // Each non-null result pauses detection and schedules a task on the one timer that
                // turns it back on after detectionIntervalInMs. With the default, that is
                // 10 * 1000 = 10 000 ms.
                intervalEnabled.set(false)
                intervalTask = object : TimerTask() {
                    override fun run() {
                        intervalEnabled.set(true)
                    }
                }.also { intervalTimer.schedule(it, detectionIntervalInMs) }
            }
            // Handlers are also called with a null result, so they see every frame that was
            // actually scanned.
            return notifyHandlers(result)
        }
        return false
    }


    fun addResultHandler(handler: ResultHandler) {
        synchronized(handlers, {
            handlers.add(handler)
        })
    }

    fun removeResultHandler(handler: ResultHandler) {
        synchronized(handlers, {
            handlers.remove(handler)
        })
    }

    fun setDetectionInterval(detectionIntervalInMs: Long) {
        this.detectionIntervalInMs = detectionIntervalInMs
        // Ends any pause that is in progress right away and cancels its pending task, so it cannot
        // cut short a later pause.
        intervalTask?.cancel()
        intervalEnabled.set(true)
    }


    fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>) {
        barcodeDetector.setBarcodeFormatsFilter(barcodeFormats)
    }


    interface ResultHandler {
        /*
        * Handle the detection result. The returned value is passed back from handleFrame.
        */
        fun handleResult(detectedBarcodes: BarcodeScanningResult?): Boolean
    }

    internal fun notifyHandlers(detectedBarcode: BarcodeScanningResult?): Boolean {
        var success = false
        synchronized(handlers, {
            for (resultHandler: ResultHandler in handlers) {
                // `or` does not short-circuit, so every handler runs even after one returns true.
                // The result is true if any handler returned true, and false when no handlers are
                // registered.
                success = success or resultHandler.handleResult(detectedBarcode)
            }
        })
        return success
    }


    companion object {
        /**
         * 10 * 1000 ms = 10 s pause after each detected result.
         */
        private const val DEFAULT_BARCODE_DETECTION_INTERVAL_IN_MS: Int = 10 * 1000

        @JvmStatic
        fun attach(cameraView: GalleroCameraView, galleroSDK: GalleroSDK): BarcodeDetectorFrameHandler {
            val context = cameraView.context
            val frameHandler = BarcodeDetectorFrameHandler(context, galleroSDK)
            // Callers keep the returned handler to configure it or to enable and disable it.
            cameraView.previewBuffer.addFrameHandler(frameHandler)
            return frameHandler
        }
    }
}
