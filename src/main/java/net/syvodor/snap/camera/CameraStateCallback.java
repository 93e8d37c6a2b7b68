/*
 * A listener with one hook per transition; neither hook carries data.
 */
package net.syvodor.snap.camera;

/**
 * Told when GalleroCameraView starts and stops its camera.
 */
public interface CameraStateCallback {
    void onResume();

    void onPause();
}
