/*
 * Runs the document scanner camera screen as a retained fragment that connects a Dagger-injected
 * CameraPresenter to the CameraView inflated from its layout. A caller passes a key-to-value map
 * through setConfiguration. Each time the view is created, applyConfiguration walks every
 * DocumentScannerConfigurationParams constant and pushes the values that are present into the
 * presenter, the camera view or single child views. Between onStart and onStop the presenter is
 * resumed against the view, and a CameraNavigator is bound to the host activity to turn presenter
 * events into DocumentScannerActivity calls. Camera permission requests start here, and their
 * results go back to the presenter for a fresh check.
 */
package io.gallero.sdk.ui.view.camera

import android.Manifest
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import fj.data.List
import io.gallero.sdk.R
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.ui.camera.ShutterButton
import io.gallero.sdk.ui.di.components.CameraComponent
import io.gallero.sdk.ui.di.components.DaggerCameraComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import io.gallero.sdk.ui.di.modules.NavigatorModule
import io.gallero.sdk.ui.utils.CheckableFrameLayout
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.utils.CheckableTextView
import io.gallero.sdk.ui.utils.navigator.Navigable
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.utils.navigator.NodeNavigator
import io.gallero.sdk.ui.utils.navigator.Nodes
import io.gallero.sdk.ui.view.base.BaseFragment
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import io.gallero.sdk.ui.view.camera.configuration.DocumentScannerConfigurationParams
import io.gallero.sdk.ui.view.camera.configuration.DocumentScannerConfigurationParams.*
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject
import net.syvodor.snap.camera.CameraPreviewMode
import net.syvodor.snap.ui.PolygonView

/**
 *  Fragment that represents the documents scanner screen.
 *
 *  As a part of the Gallero Document Scanner.
 *  Uses Gallero Camera View.
 */
class CameraFragment : BaseFragment(), Navigable {

    /**
     * Assigned on every onCreateView and read by applyConfiguration and onStart. Reading it before
     * the first view inflation throws UninitializedPropertyAccessException.
     */
    lateinit var cameraView: CameraView

    /**
     * Filled by cameraComponent.inject in onCreate. During onCreateView it receives the
     * configuration setters, and it is resumed and paused as the fragment starts and stops.
     */
    @Inject
    lateinit var cameraPresenter: CameraPresenter

    /**
     * Injected in onCreate like the presenter, but handed to the presenter only in onStart, just
     * before resume.
     */
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    /**
     * Built once in onCreate from the SDK UI component plus a NavigatorModule that wraps this
     * fragment, and used only to inject the fields above.
     */
    private lateinit var cameraComponent: CameraComponent

    /**
     * One navigator per fragment instance. Because the instance is retained, the same navigator is
     * bound to each new host activity in onStart.
     */
    private val cameraNavigator = CameraNavigator()

    /**
     * Starts empty. In that case every guarded branch of applyConfiguration is skipped, and only
     * the top bar button colors are set, from resource defaults. Values are read with unchecked
     * casts, so each key must map to the exact type its branch casts to.
     */
    private var cameraConfiguration: Map<String, Any> = HashMap()
        set(value) {
            field = value
        }

    /**
     * With retainInstance, the fragment object, its injected fields and its configuration map
     * survive activity recreation. onCreate is not called again then, but onCreateView is, so the
     * configuration is reapplied to the new view.
     */
    init {
        retainInstance = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onCreateView, because applyConfiguration calls
        // presenter setters.
        cameraComponent = DaggerCameraComponent.builder()
                .sDKUIComponent(getSDKUIComponent(SDKUIComponent::class.java))
                .navigatorModule(NavigatorModule(this))
                .build()
        cameraComponent.inject(this)
        // Called once per created fragment, after injection and before any view exists.
        ICameraView.State.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The inflater comes from the host activity rather than the parameter, and the double-bang
        // throws if the fragment is not attached.
        val view: View = activity?.layoutInflater!!.inflate(R.layout.fragment_camera, container, false)
        cameraView = view.findViewById<CameraView>(R.id.cameraView)
        // Runs after cameraView is set, because every branch looks up children inside it. A map
        // passed to setConfiguration after this point takes effect only on the next view creation.
        applyConfiguration()
        return view
    }

    override fun onStart() {
        super.onStart()
        // The navigator is bound and the use case handed over before the presenter resumes with
        // the current view. onStop undoes this in reverse: it pauses the presenter first and
        // unbinds the navigator last.
        cameraNavigator.bind(activity)
        cameraPresenter.setCheckCameraPermissionUseCase(checkCameraPermissionUseCase)
        cameraPresenter.resume(cameraView)
    }

    override fun onStop() {
        super.onStop()
        cameraPresenter.pause()
        cameraNavigator.unbind()
    }

    /**
     * Returns the same CameraNavigator instance for the whole life of the fragment, whether or not
     * it is currently bound.
     */
    override fun getNavigator(): Navigator = cameraNavigator

    /**
     * Set Configuration to Camera.
     *
     * @param map of type Map<String, Any>.
     */
    fun setConfiguration(map: Map<String, Any>) {
        // Only stores the map, which applyConfiguration reads later. To affect the screen it must
        // be called before the view is created.
        this.cameraConfiguration = map
    }

    /**
     * Iterates all enum constants in declaration order, not the map, so keys in the map that match
     * no constant are ignored. Most branches go through checkIfValuePresented and do nothing when
     * their key is absent. A value of the wrong type throws ClassCastException at its cast, which
     * leaves onCreateView and leaves later settings unapplied. When two constants touch the same
     * control, the one declared later in the enum decides the final state.
     */
    private fun applyConfiguration() {
        DocumentScannerConfigurationParams.values().forEach { param ->
            when (param) {
                // Capture behaviour goes to cameraPresenter, while preview and detection tuning
                // further down go straight to cameraView.
                FLASH_ENABLED -> checkIfValuePresented(param) {
                    cameraPresenter.setFlashEnabled(
                            cameraConfiguration[param.key] as Boolean)
                }
                AUTO_SNAPPING_ENABLED -> checkIfValuePresented(param) {
                    cameraPresenter.setAutoSnappingEnabled(
                            cameraConfiguration[param.key] as Boolean)
                }
                MULTI_PAGE_ENABLED -> checkIfValuePresented(param) {
                    cameraPresenter.setMultiPageEnabled(
                            cameraConfiguration[param.key] as Boolean)
                }
                MAX_NUMBER_OF_PAGES -> checkIfValuePresented(param) {
                    cameraPresenter.setMaxNumberOfPages(
                            cameraConfiguration[param.key] as Int)
                }
                // Preview mode and orientation lock are set on the view before onStart hands that
                // view to the presenter.
                CAMERA_PREVIEW_MODE -> checkIfValuePresented(param) {
                    cameraView.setCameraPreviewMode(
                            cameraConfiguration[param.key] as CameraPreviewMode)
                }
                ORIENTATION_LOCK_MODE -> checkIfValuePresented(param) {
                    cameraView.setCameraOrientationMode(
                            cameraConfiguration[param.key] as CameraOrientationMode)
                }
                IGNORE_BAD_ASPECT_RATIO -> checkIfValuePresented(param) {
                    cameraView.setIgnoreBadAspectRatio(
                            cameraConfiguration[param.key] as Boolean)
                }
                ACCEPTED_ANGLE_SCORE -> checkIfValuePresented(param) {
                    cameraView.setAcceptedAngleScore(
                            cameraConfiguration[param.key] as Double)
                }
                ACCEPTED_SIZE_SCORE -> checkIfValuePresented(param) {
                    cameraView.setAcceptedSizeScore(
                            cameraConfiguration[param.key] as Double)
                }
                // Types differ between neighbouring entries: the two scores must be Double, while
                // this sensitivity and IMAGE_SCALE must be Float. For example, passing 0.5 instead
                // of 0.5f for the sensitivity fails the cast.
                AUTO_SNAPPING_SENSITIVITY -> checkIfValuePresented(param) {
                    cameraView.setAutosnappingSensitivity(
                            cameraConfiguration[param.key] as Float)
                }
                IMAGE_SCALE -> checkIfValuePresented(param) {
                    cameraPresenter.setImageScale(
                            cameraConfiguration[param.key] as Float)
                }
                DOCUMENT_IMAGE_SIZE_LIMIT -> checkIfValuePresented(param) {
                    cameraPresenter.setDocumentImageSizeLimit(
                            cameraConfiguration[param.key] as PageStorageProcessor.Configuration.Size)
                }
                // Each polygon branch looks the PolygonView up again by id, so each setting can be
                // given without the others.
                POLYGON_COLOR -> checkIfValuePresented(param) {
                    val polygonView = cameraView.findViewById<PolygonView>(R.id.polygonView)
                    polygonView.setStrokeColor(cameraConfiguration[param.key] as Int)
                }
                // Besides the polygon's OK stroke, this color tints the indeterminate progress
                // drawable. SRC_IN replaces the drawable's color but keeps its alpha, so the
                // spinner keeps its shape.
                POLYGON_COLOR_OK -> checkIfValuePresented(param) {
                    val progressBar = cameraView.findViewById<ProgressBar>(R.id.progressView)
                    val progressDrawable = progressBar.indeterminateDrawable
                    progressDrawable.setColorFilter(cameraConfiguration[param.key] as Int, PorterDuff.Mode.SRC_IN)
                    val polygonView = cameraView.findViewById<PolygonView>(R.id.polygonView)
                    polygonView.setStrokeColorOK(cameraConfiguration[param.key] as Int)
                }
                POLYGON_LINE_WIDTH -> checkIfValuePresented(param) {
                    val polygonView = cameraView.findViewById<PolygonView>(R.id.polygonView)
                    polygonView.setStrokeWidth(cameraConfiguration[param.key] as Int)
                }
                POLYGON_BACKGROUND_COLOR -> checkIfValuePresented(param) {
                    val polygonView = cameraView.findViewById<PolygonView>(R.id.polygonView)
                    polygonView.setFillColor(cameraConfiguration[param.key] as Int)
                }
                POLYGON_BACKGROUND_COLOR_OK -> checkIfValuePresented(param) {
                    val polygonView = cameraView.findViewById<PolygonView>(R.id.polygonView)
                    polygonView.setFillColorOK(cameraConfiguration[param.key] as Int)
                }
                // Auto and manual modes each have separate outer and inner shutter colors, giving
                // four independent settings. Any that is not given stays at the ShutterButton's
                // own value.
                SHUTTER_BUTTON_AUTO_OUTER_COLOR -> checkIfValuePresented(param) {
                    val shutterButton = cameraView.findViewById<ShutterButton>(R.id.shutterBtn)
                    shutterButton.setShutterButtonAutoOuterColor(cameraConfiguration[param.key] as Int)
                }
                SHUTTER_BUTTON_AUTO_INNER_COLOR -> checkIfValuePresented(param) {
                    val shutterButton = cameraView.findViewById<ShutterButton>(R.id.shutterBtn)
                    shutterButton.setShutterButtonAutoInnerColor(cameraConfiguration[param.key] as Int)
                }
                SHUTTER_BUTTON_MANUAL_OUTER_COLOR -> checkIfValuePresented(param) {
                    val shutterButton = cameraView.findViewById<ShutterButton>(R.id.shutterBtn)
                    shutterButton.setShutterButtonManualOuterColor(cameraConfiguration[param.key] as Int)
                }
                SHUTTER_BUTTON_MANUAL_INNER_COLOR -> checkIfValuePresented(param) {
                    val shutterButton = cameraView.findViewById<ShutterButton>(R.id.shutterBtn)
                    shutterButton.setShutterButtonManualInnerColor(cameraConfiguration[param.key] as Int)
                }
                USER_GUIDANCE_BACKGROUND_COLOR -> checkIfValuePresented(param) {
                    val hintTextView = cameraView.findViewById<TextView>(R.id.hint)
                    // The hint's background must be a GradientDrawable, or this cast throws.
                    // mutate() gives this view its own drawable state, so the change does not
                    // reach other views that share the same background resource. Setting both
                    // gradient colors to one value produces a solid fill.
                    val shape = hintTextView.background as GradientDrawable
                    val color = cameraConfiguration[param.key] as Int
                    with(shape.mutate() as GradientDrawable) {
                        colors = intArrayOf(color, color)
                    }
                }
                USER_GUIDANCE_TEXT_COLOR -> checkIfValuePresented(param) {
                    val hintTextView = cameraView.findViewById<TextView>(R.id.hint)
                    hintTextView.setTextColor(cameraConfiguration[param.key] as Int)
                }
                TOP_BAR_BACKGROUND_COLOR -> checkIfValuePresented(param) {
                    val topToolbar = cameraView.findViewById<android.support.v7.widget.Toolbar>(R.id.cameraTopToolbar)
                    topToolbar.setBackgroundColor(cameraConfiguration[param.key] as Int)
                }
                // This branch is not guarded, so it runs for both constants even with an empty map
                // and builds the same list twice. Each color comes from the map if its key is
                // present, otherwise from the colorAccent or camera_tool_button_color_inactive
                // resource. context!! throws if the fragment is detached.
                TOP_BAR_BUTTONS_ACTIVE_COLOR, TOP_BAR_BUTTONS_INACTIVE_COLOR -> {
                    val buttonsColorActive: Int
                    val buttonsColorInactive: Int
                    val activeColorParam = TOP_BAR_BUTTONS_ACTIVE_COLOR
                    buttonsColorActive = if (cameraConfiguration.containsKey(activeColorParam.key)) {
                        cameraConfiguration[activeColorParam.key] as Int
                    } else {
                        ContextCompat.getColor(context!!, R.color.colorAccent)
                    }
                    val inactiveColorParam = TOP_BAR_BUTTONS_INACTIVE_COLOR
                    buttonsColorInactive = if (cameraConfiguration.containsKey(inactiveColorParam.key)) {
                        cameraConfiguration[inactiveColorParam.key] as Int
                    } else {
                        ContextCompat.getColor(context!!, R.color.camera_tool_button_color_inactive)
                    }
                    // The first matching state set wins: pressed gives the active color even when
                    // unchecked, checked gives active, and unchecked gives inactive. For example,
                    // with red as active and gray as inactive, an unchecked flash toggle shows
                    // gray, turns red while held, and stays red once checked.
                    val colorStateList = android.content.res.ColorStateList(
                            arrayOf(
                                    intArrayOf(android.R.attr.state_pressed),
                                    intArrayOf(android.R.attr.state_checked),
                                    intArrayOf(-android.R.attr.state_checked)
                            ),
                            intArrayOf(
                                    buttonsColorActive,
                                    buttonsColorActive,
                                    buttonsColorInactive
                            )
                    )
                    // One state list drives both the icon and the label of the flash, automatic
                    // and multi-page toggles, so both parts of a toggle change color together when
                    // its checked state changes.
                    val flashIcon = cameraView.findViewById<CheckableImageButton>(R.id.flash_icon)
                    flashIcon.setColorFilter(colorStateList)
                    val flashText = cameraView.findViewById<CheckableTextView>(R.id.flash_text_view)
                    flashText.setTextColor(colorStateList)
                    val automaticIcon = cameraView.findViewById<CheckableImageButton>(R.id.automatic_icon)
                    automaticIcon.setColorFilter(colorStateList)
                    val automaticText = cameraView.findViewById<CheckableTextView>(R.id.automatic_text)
                    automaticText.setTextColor(colorStateList)
                    val multiPageIcon = cameraView.findViewById<CheckableImageButton>(R.id.multi_page_icon)
                    multiPageIcon.setColorFilter(colorStateList)
                    val multiPageText = cameraView.findViewById<CheckableTextView>(R.id.multi_page_text)
                    multiPageText.setTextColor(colorStateList)
                }
                // The same color also fills the camera permission panel.
                BOTTOM_BAR_BACKGROUND_COLOR -> checkIfValuePresented(param) {
                    val bottomToolbar = cameraView.findViewById<android.support.v7.widget.Toolbar>(R.id.camera_bottom_toolbar)
                    bottomToolbar.setBackgroundColor(cameraConfiguration[param.key] as Int)
                    val cameraPermissionView = cameraView.findViewById<LinearLayout>(R.id.cameraPermissionView)
                    cameraPermissionView.setBackgroundColor(cameraConfiguration[param.key] as Int)
                }
                BOTTOM_BAR_BUTTONS_COLOR -> checkIfValuePresented(param) {
                    val color = cameraConfiguration[param.key] as Int
                    val saveBtn = cameraView.findViewById<TextView>(R.id.saveBtn)
                    saveBtn.setTextColor(color)
                    // compoundDrawables always has four slots: left, top, right and bottom. Empty
                    // slots are null and skipped, and each drawable present is tinted with SRC_IN
                    // to match the text color.
                    for (drawable in saveBtn.compoundDrawables) {
                        if (drawable != null) {
                            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        }
                    }
                    val cancelBtn = cameraView.findViewById<TextView>(R.id.cancelBtn)
                    cancelBtn.setTextColor(color)
                    val cameraPermissionDescription = cameraView.findViewById<TextView>(R.id.camera_permission_description)
                    cameraPermissionDescription.setTextColor(color)
                    val enableCameraButton = cameraView.findViewById<Button>(R.id.enableCameraBtn)
                    enableCameraButton.setTextColor(color)
                    val cameraPermissionIcon = cameraView.findViewById<ImageView>(R.id.camera_permission_icon)
                    cameraPermissionIcon.setColorFilter(color)
                }
                CAMERA_BACKGROUND_COLOR -> checkIfValuePresented(param) {
                    val cameraHolderView = cameraView.findViewById<RelativeLayout>(R.id.cameraHolder)
                    cameraHolderView.setBackgroundColor(cameraConfiguration[param.key] as Int)
                }
                // For these HIDDEN toggles, true sets GONE so the button takes no layout space.
                // False explicitly sets VISIBLE, which can undo a hide done by an earlier branch.
                MULTI_PAGE_BUTTON_HIDDEN -> checkIfValuePresented(param) {
                    val multiPageBtn = cameraView.findViewById<CheckableFrameLayout>(R.id.multiPageBtn)
                    multiPageBtn.visibility = if (cameraConfiguration[param.key] as Boolean) GONE else VISIBLE
                }
                FLASH_BUTTON_HIDDEN -> checkIfValuePresented(param) {
                    val flashBtn = cameraView.findViewById<CheckableFrameLayout>(R.id.flashBtn)
                    flashBtn.visibility = if (cameraConfiguration[param.key] as Boolean) GONE else VISIBLE
                }
                AUTO_SNAPPING_BUTTON_HIDDEN -> checkIfValuePresented(param) {
                    val autoSnapBtn = cameraView.findViewById<CheckableFrameLayout>(R.id.autoSnapBtn)
                    autoSnapBtn.visibility = if (cameraConfiguration[param.key] as Boolean) GONE else VISIBLE
                }
                CANCEL_BUTTON_TITLE -> checkIfValuePresented(param) {
                    val cancelBtn = cameraView.findViewById<TextView>(R.id.cancelBtn)
                    cancelBtn.text = cameraConfiguration[param.key] as String
                }
                PAGE_COUNTER_BUTTON_TITLE -> checkIfValuePresented(param) {
                    cameraView.setPageText(cameraConfiguration[param.key] as String)
                }
                TEXT_HINT_OK -> checkIfValuePresented(param) {
                    cameraView.setHintDontMove(cameraConfiguration[param.key] as String)
                }
                TEXT_HINT_TOO_SMALL -> checkIfValuePresented(param) {
                    cameraView.setHintTooSmall(cameraConfiguration[param.key] as String)
                }
                TEXT_HINT_BAD_ANGLES -> checkIfValuePresented(param) {
                    cameraView.setHintBadAngles(cameraConfiguration[param.key] as String)
                }
                TEXT_HINT_BAD_ASPECT_RATIO -> checkIfValuePresented(param) {
                    cameraView.setHintBadAspectRatio(cameraConfiguration[param.key] as String)
                }
                TEXT_HINT_NOTHING_DETECTED -> checkIfValuePresented(param) {
                    cameraView.setHintNothingDetected(cameraConfiguration[param.key] as String)
                }
                TEXT_HINT_TOO_NOISY -> checkIfValuePresented(param) {
                    cameraView.setHintTooNoisy(cameraConfiguration[param.key] as String)
                }
                TEXT_HINT_TOO_DARK -> checkIfValuePresented(param) {
                    cameraView.setHintTooDark(cameraConfiguration[param.key] as String)
                }
                MULTI_PAGE_BUTTON_TITLE -> checkIfValuePresented(param) {
                    val multiPageTextView = cameraView.findViewById<CheckableTextView>(R.id.multi_page_text)
                    multiPageTextView.text = cameraConfiguration[param.key] as String
                }
                FLASH_BUTTON_TITLE -> checkIfValuePresented(param) {
                    val flashTextView = cameraView.findViewById<CheckableTextView>(R.id.flash_text_view)
                    flashTextView.text = cameraConfiguration[param.key] as String
                }
                AUTO_SNAPPING_BUTTON_TITLE -> checkIfValuePresented(param) {
                    val autoSnappingTextView = cameraView.findViewById<CheckableTextView>(R.id.automatic_text)
                    autoSnappingTextView.text = cameraConfiguration[param.key] as String
                }
                ENABLE_CAMERA_EXPLANATION_TEXT -> checkIfValuePresented(param) {
                    val descriptionTextView = cameraView.findViewById<TextView>(R.id.camera_permission_description)
                    descriptionTextView.text = cameraConfiguration[param.key] as String
                }
                ENABLE_CAMERA_BUTTON_TITLE -> checkIfValuePresented(param) {
                    val enableCameraBtn = cameraView.findViewById<Button>(R.id.enableCameraBtn)
                    enableCameraBtn.text = cameraConfiguration[param.key] as String
                }
                // Only true has an effect, and false leaves everything unchanged. Hiding the
                // shutter also sets the auto-snap toggle to GONE and turns auto snapping on in the
                // presenter. A later AUTO_SNAPPING_ENABLED or AUTO_SNAPPING_BUTTON_HIDDEN branch
                // set to false, if declared after this one, would overwrite that.
                SHUTTER_BUTTON_HIDDEN -> checkIfValuePresented(param) {
                    val hidden = cameraConfiguration[param.key] as Boolean
                    if (hidden) {
                        cameraView.setShutterButtonHidden(true)
                        val autoSnapBtn = cameraView.findViewById<CheckableFrameLayout>(R.id.autoSnapBtn)
                        autoSnapBtn.visibility = GONE
                        cameraPresenter.setAutoSnappingEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Runs the block only when the map contains the key. The block always receives the constant
     * true, and every caller ignores it. A key that is present but mapped to null still runs the
     * block, and its non-null cast then throws.
     */
    private fun checkIfValuePresented(value: DocumentScannerConfigurationParams, function: (Any) -> Unit) {
        if (!cameraConfiguration.containsKey(value.key)) {
            return
        }
        function(true)
    }

    // permissions
    override fun onRequestPermissionsResult(requestCode: Int,
                                    permissions: Array<String>,
                                    grantResults: IntArray) {
        // grantResults is not inspected. Any result for the camera request code, granted or
        // denied, makes the presenter check the permission again, and other request codes are
        // ignored.
        when (requestCode) {
            PERMISSIONS_REQUEST_CAMERA -> cameraPresenter.checkCameraPermission()
        }
    }

    /**
     * Shows the system dialog only when the fragment is attached and Android does not expect a
     * rationale. If the user denied once without choosing not to be asked again,
     * shouldShowRequestPermissionRationale is true and this method does nothing.
     */
    fun requestCameraPermission() {
        if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.CAMERA)) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSIONS_REQUEST_CAMERA)
        }
    }
    // end permissions

    // <> Navigator
    private class CameraNavigator : NodeNavigator<DocumentScannerActivity>(List.list(
            cancelSnapping(),
            cancelSnappingLicenseInvalid(),
            closeSnapping(),
            activateCameraPermission(),
            requestCameraPermission()
    )) {
        /**
         * These factories build the node list passed to NodeNavigator when the class is
         * initialised. Each node pairs an event matcher with an action run on the bound
         * DocumentScannerActivity. Four nodes match fixed string events, and closeSnapping matches
         * by type and passes the event on.
         */
        companion object {

            private fun cancelSnapping(): NodeNavigator.NavigationNode<DocumentScannerActivity> {
                return Nodes.actionNode<DocumentScannerActivity>(
                        Nodes.anyOf(List.list<Any>("NAVIGATE_CANCEL_SNAPPING")),
                        { it.cancelSnapping() }
                )
            }

            private fun cancelSnappingLicenseInvalid(): NodeNavigator.NavigationNode<DocumentScannerActivity> {
                return Nodes.actionNode<DocumentScannerActivity>(
                        Nodes.anyOf(List.list<Any>("NAVIGATE_CANCEL_LICENSE_INVALID")),
                        { it.cancelSnappingLicenseInvalid() }
                )
            }

            /**
             * The matcher accepts only CameraPresenter.CloseSnapping instances, so the cast in the
             * action cannot fail for an event this node matched.
             */
            private fun closeSnapping(): NodeNavigator.NavigationNode<DocumentScannerActivity> {
                return Nodes.actionNode<DocumentScannerActivity>(
                        { event -> event is CameraPresenter.CloseSnapping },
                        { activity, event -> activity.closeSnapping(event as CameraPresenter.CloseSnapping) }
                )
            }

            private fun activateCameraPermission(): NodeNavigator.NavigationNode<DocumentScannerActivity> {
                return Nodes.actionNode<DocumentScannerActivity>(
                        Nodes.anyOf(List.list<Any>("NAVIGATE_CAMERA_PERMISSION_SETTINGS")),
                        { it.openCameraPermissionSettings() }
                )
            }

            /**
             * Shares its name with the fragment's own requestCameraPermission, but this node calls
             * the method of that name on DocumentScannerActivity.
             */
            private fun requestCameraPermission(): NodeNavigator.NavigationNode<DocumentScannerActivity> {
                return Nodes.actionNode<DocumentScannerActivity>(
                        Nodes.anyOf(List.list<Any>("NAVIGATE_REQUEST_CAMERA_PERMISSION")),
                        { it.requestCameraPermission() }
                )
            }
        }
    }
    // <!> Navigator

    companion object {
        const val TAG = "CameraFragmentTAG"
        /**
         * Request code compared in onRequestPermissionsResult. Support-library fragment permission
         * request codes must fit in the lower 16 bits, and 2727 does.
         */
        const val PERMISSIONS_REQUEST_CAMERA = 2727
    }
}
