package io.gallero.sdk.ui.view.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import io.gallero.sap.SapManager
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.ui.di.modules.RXModule
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase

import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.IOException

import javax.inject.Inject
import javax.inject.Named

/**
 * Drives the document camera screen: permission, toggles, and the snapped pictures, which it
 * stores as pages in PageFileStorage and hands to the caller with CloseSnapping.
 */
class CameraPresenter @Inject constructor(
        private val navigator: Navigator,
        private val pageFileStorage: PageFileStorage,
        private val sapManager: SapManager,
        @param:Named(RXModule.IO) private val ioScheduler: Scheduler,
        @param:Named(RXModule.MAIN_THREAD) private val mainThreadScheduler: Scheduler
) : ICameraView.Listener {

    private var view: ICameraView? = null
    private lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase
    private var maxNumberOfPages = Int.MAX_VALUE
    private var imageScale = 1f
    private var documentImageSizeLimit: PageStorageProcessor.Configuration.Size? = null

    /** The pages snapped on this screen so far. */
    private val pages = ArrayList<Page>()

    fun setCheckCameraPermissionUseCase(checkCameraPermissionUseCase: CheckCameraPermissionUseCase) {
        this.checkCameraPermissionUseCase = checkCameraPermissionUseCase
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        ICameraView.State.flash.onNext(flashEnabled)
    }

    fun setAutoSnappingEnabled(autoSnappingEnabled: Boolean) {
        ICameraView.State.autoSnappingEnabled.onNext(autoSnappingEnabled)
    }

    fun setMultiPageEnabled(multiPageEnabled: Boolean) {
        ICameraView.State.multiPageEnabled.onNext(multiPageEnabled)
    }

    /**
     * In multi-page mode the screen closes with the pages once this many are snapped.
     */
    fun setMaxNumberOfPages(maxNumberOfPages: Int) {
        this.maxNumberOfPages = maxNumberOfPages
    }

    /**
     * Scale factor of the stored picture (1 keeps the camera's size).
     */
    fun setImageScale(imageScale: Float) {
        this.imageScale = imageScale
    }

    /**
     * The largest size of a page's document image; none by default.
     */
    fun setDocumentImageSizeLimit(documentImageSizeLimit: PageStorageProcessor.Configuration.Size) {
        this.documentImageSizeLimit = documentImageSizeLimit
    }

    /**
     * Asks for the permission only here, once per start, so a refusal does not bring the request
     * back at once.
     */
    fun resume(view: ICameraView) {
        this.view = view
        view.setListener(this)
        view.subscribeToState()
        if (!checkCameraPermission()) {
            navigator.navigate(NAVIGATE_REQUEST_CAMERA_PERMISSION)
        }
    }

    fun pause() {
        view?.setListener(ICameraView.Listener.NULL)
        view = null
        ICameraView.State.cameraClosed.onNext(true)
    }

    fun checkCameraPermission(): Boolean {
        val granted = checkCameraPermissionUseCase.execute()
        ICameraView.State.cameraPermissionGranted.onNext(granted)
        return granted
    }

    override fun onCancelClicked() {
        navigator.navigate(NAVIGATE_CANCEL_SNAPPING)
    }

    /**
     * Closes the screen with the pages snapped so far; with none, nothing happens.
     */
    override fun onSaveClicked() {
        if (pages.isNotEmpty()) {
            navigator.navigate(CloseSnapping(ArrayList(pages)))
        }
    }

    override fun onFlashClicked() {
        ICameraView.State.flash.onNext(!ICameraView.State.flash.value!!)
    }

    override fun onAutoSnapClicked() {
        ICameraView.State.autoSnappingEnabled.onNext(!ICameraView.State.autoSnappingEnabled.value!!)
    }

    override fun onMultiPageClicked() {
        ICameraView.State.multiPageEnabled.onNext(!ICameraView.State.multiPageEnabled.value!!)
    }

    override fun onActivateCameraPermission() {
        navigator.navigate(NAVIGATE_CAMERA_PERMISSION_SETTINGS)
    }

    /**
     * Without an active licence no page is stored and the screen is cancelled. Otherwise the
     * picture is stored on the IO scheduler; a picture that comes while one is being stored is
     * dropped.
     */
    override fun onPictureTaken(image: ByteArray, imageOrientation: Int) {
        if (!sapManager.isLicenseActive) {
            mainThreadScheduler.scheduleDirect { navigator.navigate(NAVIGATE_CANCEL_LICENSE_INVALID) }
            return
        }
        if (ICameraView.State.processing.value == true) {
            return
        }
        ICameraView.State.processing.onNext(true)
        Single.fromCallable { storePage(image, imageOrientation) }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe({ page -> onPageStored(page) }, { ICameraView.State.processing.onNext(false) })
    }

    /**
     * The picture, scaled by imageScale and turned upright, becomes a page whose document image
     * fits the size limit.
     */
    @Throws(IOException::class)
    private fun storePage(image: ByteArray, imageOrientation: Int): Page {
        val picture = BitmapFactory.decodeByteArray(image, 0, image.size)
                ?: throw IOException("The picture cannot be decoded")
        val matrix = Matrix()
        matrix.postScale(imageScale, imageScale)
        matrix.postRotate(imageOrientation.toFloat())
        val bitmap = Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, matrix, true)
        return pageFileStorage.add(bitmap, PageStorageProcessor.Configuration(documentImageSizeLimit))
    }

    /**
     * A single-page screen closes with its page; a multi-page one when the maximum is reached.
     */
    private fun onPageStored(page: Page) {
        pages.add(page)
        ICameraView.State.pageCount.onNext(pages.size)
        ICameraView.State.processing.onNext(false)
        if (!ICameraView.State.multiPageEnabled.value!! || pages.size >= maxNumberOfPages) {
            navigator.navigate(CloseSnapping(ArrayList(pages)))
        }
    }

    /**
     * Closes the screen with the pages snapped on it.
     */
    class CloseSnapping(val pages: List<Page>)

    companion object {
        const val NAVIGATE_CANCEL_SNAPPING = "NAVIGATE_CANCEL_SNAPPING"
        const val NAVIGATE_CANCEL_LICENSE_INVALID = "NAVIGATE_CANCEL_LICENSE_INVALID"
        const val NAVIGATE_CAMERA_PERMISSION_SETTINGS = "NAVIGATE_CAMERA_PERMISSION_SETTINGS"
        const val NAVIGATE_REQUEST_CAMERA_PERMISSION = "NAVIGATE_REQUEST_CAMERA_PERMISSION"
    }
}
