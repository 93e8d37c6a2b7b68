/*
 * Both hooks carry no data; pictures themselves arrive through PictureCallback.
 */
package net.syvodor.snap.camera;

/**
 * Told when a picture is requested and when a request is dropped.
 */
public interface CameraTakePictureCallback {
    void onTakePictureRequested();

    void onTakePictureCancelled();
}
