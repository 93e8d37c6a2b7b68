/*
 * CameraView starts in FILL_IN and changes it through setCameraPreviewMode.
 */
package net.syvodor.snap.camera;

/**
 * How the preview fits the view: FILL_IN covers the whole view and crops the overflow, FIT_IN
 * shows the whole preview inside the view.
 */
public enum CameraPreviewMode {
    FILL_IN,
    FIT_IN
}
