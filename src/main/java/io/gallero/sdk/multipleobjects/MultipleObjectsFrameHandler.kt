/*
 * Runs multi-object detection on each camera preview frame and passes the polygons found to every
 * registered result handler. A frame goes through handleFrame, which checks isEnabled and the
 * license, calls the detector on the NV21 data, wraps the output with the frame's size and
 * orientation in DetectedData, and hands it to notifyHandlers. handleFrame locks the instance,
 * while add, remove and notify lock the handler set itself. attach builds a handler and registers
 * it with a camera view's preview buffer.
 */
package io.gallero.sdk.multipleobjects

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector
import io.gallero.multipleobjectsscanner.model.Polygon
import io.gallero.sap.SapManager
import net.syvodor.snap.sap.SapSingleton
import net.syvodor.snap.camera.PreviewBuffer
import net.syvodor.snap.camera.GalleroCameraView
import net.syvodor.snap.util.log.Logger
import net.syvodor.snap.util.log.LoggerProvider

class MultipleObjectsFrameHandler(private val multipleObjectsDetector: MultipleObjectsDetector) : PreviewBuffer.FrameHandler {
	/**
	 * Insertion-ordered set: handlers run in the order they were added, and adding the same
	 * handler twice keeps a single entry.
	 */
	private val handlers: MutableSet<ResultHandler> = LinkedHashSet()
	internal val sapManager: SapManager = SapSingleton.getInstance()

	var isEnabled = true

	private val logger: Logger

	init {
		logger = LoggerProvider.getLogger()
	}

	@Synchronized
	override fun handleFrame(previewFrame: PreviewBuffer.FrameHandler.Frame): Boolean {
		logger.logMethod()

		// A disabled handler reports the frame as not consumed, and it skips the license check and
		// detection.
		if (!isEnabled) {
			return false
		}

		if (!sapManager.isLicenseActive) {
			throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
		}

		val detectedObjects = multipleObjectsDetector
				.detectOnNV21(previewFrame.frame, previewFrame.width, previewFrame.height, previewFrame.frameOrientation)

		return notifyHandlers(DetectedData(previewFrame.frameOrientation, previewFrame.width, previewFrame.height,
				detectedObjects))
	}

	fun addResultHandler(handler: ResultHandler) {
		synchronized(handlers) {
			handlers.add(handler)
		}
	}

	fun removeResultHandler(handler: ResultHandler) {
		synchronized(handlers) {
			handlers.remove(handler)
		}
	}

	internal fun notifyHandlers(detectedObjects: DetectedData): Boolean {
		var consumed = false
		// Handlers run while the set's lock is held, so an add or remove from another thread waits
		// until the current pass ends.
		synchronized(handlers) {
			for (handler in handlers) {
				// The non-short-circuit `or` still calls every handler after one returns true; for
				// example, results false, true, false give true.
				consumed = consumed or handler.handleResult(detectedObjects)
			}
		}
		return consumed
	}

	interface ResultHandler {
		fun handleResult(detectedData: DetectedData): Boolean
	}


	class DetectedData(val frameOrientation: Int, val frameWidth: Int, val frameHeight: Int, val detectedPolygons: List<Polygon>)

	companion object {
		/**
		 * Attach the multi object detector to GalleroCameraView.
		 *
		 * @see GalleroCameraView.getPreviewBuffer
		 * @see PreviewBuffer.addFrameHandler
		 */
		@JvmStatic fun attach(cameraView: GalleroCameraView, multipleObjectsDetector: MultipleObjectsDetector): MultipleObjectsFrameHandler {
			val handler = MultipleObjectsFrameHandler(multipleObjectsDetector)
			// The caller keeps the returned instance to add result handlers or to toggle
			// isEnabled.
			cameraView.previewBuffer.addFrameHandler(handler)
			return handler
		}
	}

}
