/*
 * CameraView implements it to start focus and apply the flash.
 */
package net.syvodor.snap.camera;

/**
 * Told once the camera is open and its preview runs.
 */
public interface CameraOpenCallback {
    void onCameraOpened();
}
