/*
 * Drives one android.hardware.Camera behind a FrameLayout: onResume opens it, pushes flash, focus,
 * orientation and the preview callback, and starts the preview, and onPause stops and releases it.
 * The SurfaceView child's holder callbacks track the drawing surface. That surface can appear
 * before or after the camera opens, so both surfaceCreated and onResume start the preview.
 * Settings such as flash, focus, shutter sound and the rotation lock live in fields, so they
 * outlast a pause and are applied again on the next open. takePicture uses takingPicture so that
 * one capture runs at a time; the JPEG goes to the picture callbacks and the preview restarts.
 */
package net.syvodor.snap.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Camera preview on android.hardware.Camera: opens the back camera on onResume, shows its preview
 * in a SurfaceView child, hands each preview frame to its PreviewBuffer and takes pictures.
 */
public class GalleroCameraView extends FrameLayout implements SurfaceHolder.Callback {

    private final PreviewBuffer previewBuffer = new PreviewBuffer();
    private final List<PictureCallback> pictureCallbacks = new CopyOnWriteArrayList<>();
    private final List<CameraStateCallback> cameraStateCallbacks = new CopyOnWriteArrayList<>();
    private final List<CameraTakePictureCallback> takePictureCallbacks = new CopyOnWriteArrayList<>();
    private final SurfaceView surfaceView;
    private CameraOpenCallback cameraOpenCallback;
    /**
     * FILL_IN scales the preview to cover the whole view and crops it; any other mode fits the
     * whole preview inside the view.
     */
    private CameraPreviewMode previewMode = CameraPreviewMode.FIT_IN;
    /** Display rotation in degrees the preview is locked to, or -1 to follow the display. */
    private int lockedRotation = -1;
    private boolean shutterSound = true;
    private boolean flash;
    private boolean continuousFocus;
    /**
     * Set when a capture starts and cleared in the JPEG callback or by onPause; while it is set,
     * takePicture cancels the request.
     */
    private boolean takingPicture;
    /**
     * In 0..359, computed by updateOrientation; onLayout, shoot and the preview buffer all read
     * it.
     */
    private int frameOrientation;
    private Camera camera;
    /**
     * Null until surfaceCreated and again after surfaceDestroyed; while it is null, startPreview
     * skips setPreviewDisplay.
     */
    private SurfaceHolder surface;

    public GalleroCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // The view listens to its own child's surface, so the preview can bind to it whenever that
        // surface appears.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
    }

    public PreviewBuffer getPreviewBuffer() {
        return previewBuffer;
    }

    public void addPictureCallback(PictureCallback callback) {
        pictureCallbacks.add(callback);
    }

    public void addCameraStateCallback(CameraStateCallback callback) {
        cameraStateCallbacks.add(callback);
    }

    public void addTakePictureCallback(CameraTakePictureCallback callback) {
        takePictureCallbacks.add(callback);
    }

    public void setCameraOpenCallback(CameraOpenCallback callback) {
        this.cameraOpenCallback = callback;
    }

    public void setPreviewMode(CameraPreviewMode previewMode) {
        this.previewMode = previewMode;
        // onLayout recomputes the child's size and offset for the new mode.
        requestLayout();
    }

    public void lockToPortrait(boolean lock) {
        // 0 stands for portrait and 90 for landscape; -1 makes updateOrientation read the display
        // rotation again, so passing false removes whichever lock was set.
        lockedRotation = lock ? 0 : -1;
        updateOrientation();
    }

    public void lockToLandscape(boolean lock) {
        lockedRotation = lock ? 90 : -1;
        updateOrientation();
    }

    public void setShutterSound(boolean enabled) {
        // The field is kept for the next open as well, since onResume applies it again.
        shutterSound = enabled;
        if (camera != null) {
            camera.enableShutterSound(enabled);
        }
    }

    public void useFlash(boolean enabled) {
        flash = enabled;
        // Before onResume this only stores the choice, because applyParameters returns early
        // without a camera; true asks for torch mode, which lights the preview, not just the
        // capture.
        applyParameters();
    }

    public void continuousFocus() {
        // Only sets the flag; applyParameters then chooses continuous-picture focus if the camera
        // lists it.
        continuousFocus = true;
        applyParameters();
    }

    /** Opens the camera and starts the preview; the camera state and open callbacks follow. */
    public void onResume() {
        // A second onResume without an onPause keeps the open camera but still notifies the
        // callbacks.
        if (camera == null) {
            // The no-argument open takes the first back-facing camera, which the formula in
            // updateOrientation assumes.
            camera = Camera.open();
            camera.enableShutterSound(shutterSound);
            // Parameters come first because applyParameters also gives previewBuffer the preview
            // size, and onPreviewFrame needs it once the callback two steps later is installed.
            applyParameters();
            updateOrientation();
            camera.setPreviewCallback(previewBuffer);
            startPreview();
            // The real preview size is known only now, so the child is laid out again.
            requestLayout();
        }
        for (CameraStateCallback callback : cameraStateCallbacks) {
            callback.onResume();
        }
        if (cameraOpenCallback != null) {
            cameraOpenCallback.onCameraOpened();
        }
    }

    /** Stops the preview and releases the camera. */
    public void onPause() {
        if (camera != null) {
            // The callback is cleared before release, so previewBuffer gets no more frames from
            // the camera being closed.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            // Reset so the next open can take pictures even if a capture was still pending when
            // the camera was released.
            takingPicture = false;
        }
        for (CameraStateCallback callback : cameraStateCallbacks) {
            callback.onPause();
        }
    }

    /**
     * Takes a picture, focusing first when acquireFocus is set. Without an open camera, or while a
     * picture is on its way, the request is cancelled.
     */
    public void takePicture(boolean acquireFocus) {
        // Listeners hear of every request, including the ones cancelled just below.
        for (CameraTakePictureCallback callback : takePictureCallbacks) {
            callback.onTakePictureRequested();
        }
        if (camera == null || takingPicture) {
            for (CameraTakePictureCallback callback : takePictureCallbacks) {
                callback.onTakePictureCancelled();
            }
            return;
        }
        takingPicture = true;
        if (acquireFocus) {
            // The shot is taken whether focusing succeeded or not; success is ignored.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera focusedCamera) {
                    shoot();
                }
            });
        } else {
            shoot();
        }
    }

    private void shoot() {
        // The orientation is captured now, so the callbacks get the value at shutter time even if
        // updateOrientation runs before the JPEG arrives.
        final int orientation = frameOrientation;
        // Only the JPEG callback is given: there is no shutter callback and no raw callback.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera takenBy) {
                takingPicture = false;
                for (PictureCallback callback : pictureCallbacks) {
                    callback.onPictureTaken(data, orientation);
                }
                // The preview stops for a picture; it goes on while the camera is open.
                if (camera != null) {
                    camera.startPreview();
                }
            }
        });
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Torch is chosen for true and off for false; a mode the camera does not list is not set,
        // and the current mode stays.
        String flashMode = flash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // With continuousFocus off, the camera's current focus mode stays as it is.
        if (continuousFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // previewBuffer stamps the size read here on every frame until the next call.
        previewBuffer.setPreviewSize(parameters.getPreviewSize());
    }

    /** The frame orientation: how far the back camera's image is turned from the display. */
    private void updateOrientation() {
        // A lock (0 or 90) replaces the display rotation.
        int displayRotation = lockedRotation;
        if (displayRotation < 0) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90: displayRotation = 90; break;
                case Surface.ROTATION_180: displayRotation = 180; break;
                case Surface.ROTATION_270: displayRotation = 270; break;
                default: displayRotation = 0;
            }
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        // Example: a back sensor with info.orientation 90 and the display at ROTATION_90 gives (90
        // - 90 + 360) % 360 = 0; at rotation 0 it gives 90. Adding 360 keeps the value
        // non-negative before the modulo.
        frameOrientation = (info.orientation - displayRotation + 360) % 360;
        previewBuffer.setFrameOrientation(frameOrientation);
        // Without an open camera the result is still stored, and onResume calls this again after
        // opening.
        if (camera != null) {
            camera.setDisplayOrientation(frameOrientation);
        }
    }

    private void startPreview() {
        try {
            // Without a surface the preview starts with no display; surfaceCreated later stops it
            // and starts it again on the new holder.
            if (surface != null) {
                camera.setPreviewDisplay(surface);
            }
        } catch (IOException e) {
            // The checked IOException becomes unchecked, so onResume and surfaceCreated can throw
            // it to their caller.
            throw new RuntimeException("Camera preview cannot be shown", e);
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (camera != null) {
            // The running preview is stopped first, so that startPreview sets the new display on a
            // stopped preview.
            camera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the field is cleared; the camera is not told here.
        surface = null;
    }

    /** Sizes the preview to fill or fit the view, keeping the preview's aspect, centred. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left, height = bottom - top;
        // Before a camera opens, the preview is taken to be the view's own size, so the scale is 1
        // and the child fills the view.
        int previewWidth = width, previewHeight = height;
        if (camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // A frame turned by 90 or 270 degrees swaps width and height; for example, a 1280x720
            // preview becomes 720 wide and 1280 tall.
            boolean turned = frameOrientation % 180 != 0;
            previewWidth = turned ? size.height : size.width;
            previewHeight = turned ? size.width : size.height;
        }
        float scaleX = (float) width / previewWidth, scaleY = (float) height / previewHeight;
        // Example: for a 1000x1000 view and a turned 720x1280 preview, scaleX is 1.389 and scaleY
        // is 0.78125. FIT_IN takes the min and gives 563x1000, while FILL_IN takes the max and
        // gives 1000x1778.
        float scale = previewMode == CameraPreviewMode.FILL_IN ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int w = Math.round(previewWidth * scale), h = Math.round(previewHeight * scale);
        // A negative offset puts the child partly outside the view, so FILL_IN crops evenly on
        // both sides; for example, t = (1000 - 1778) / 2 = -389.
        int l = (width - w) / 2, t = (height - h) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The SurfaceView is measured exactly to the computed size before layout; any other
            // child covers the whole view.
            if (child == surfaceView) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                child.layout(l, t, l + w, t + h);
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }
}
