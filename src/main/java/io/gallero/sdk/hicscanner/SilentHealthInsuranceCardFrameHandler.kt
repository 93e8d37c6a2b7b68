package io.gallero.sdk.hicscanner

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

import net.syvodor.snap.camera.PreviewBuffer
import net.syvodor.snap.camera.GalleroCameraView

/**
 * SilentHealthInsuranceCardFrameHandler is a HealthInsuranceCardScannerFrameHandler that doesn't
 * throw on an invalid license. Instead, it passes a license error result to the result handlers.
 */
class SilentHealthInsuranceCardFrameHandler(galleroSDK: GalleroSDK) : HealthInsuranceCardScannerFrameHandler(galleroSDK) {
    @Synchronized
    override fun handleFrame(previewFrame: PreviewBuffer.FrameHandler.Frame): Boolean {
        if (!isEnabled) return false

        // Checked here, before super is called, because super's own license check would throw. An
        // inactive license becomes an ERROR_LICENSE_INVALID result for the handlers.
        if (!sapManager.isLicenseActive) {
            // Check if license is valid or expired
            return notifyHandlers(
                    HealthInsuranceCardRecognitionResult(
                            BarcodeScanningResult.ERROR_LICENSE_INVALID
                    )
            )
        }

        return try {
            return super.handleFrame(previewFrame)
        } catch (ex: RuntimeException) {
            // Any runtime exception from the scan is reported as an invalid license.
            notifyHandlers(
                    HealthInsuranceCardRecognitionResult(
                            BarcodeScanningResult.ERROR_LICENSE_INVALID
                    )
            )
        }

    }

    companion object {
        /**
         * Same as the parent's attach, but registers this variant. The declared return type is the
         * parent class.
         */
        @JvmStatic
        fun attach(cameraView: GalleroCameraView, galleroSDK: GalleroSDK): HealthInsuranceCardScannerFrameHandler =
                SilentHealthInsuranceCardFrameHandler(galleroSDK)
                        .also { cameraView.previewBuffer.addFrameHandler(it) }
    }
}
