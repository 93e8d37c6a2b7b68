/*
 * GalleroCameraView calls every registered instance in registration order, once for each picture
 * taken.
 */
package net.syvodor.snap.camera;

/**
 * Receives the JPEG bytes of each picture GalleroCameraView takes, with the image orientation in
 * degrees.
 */
public interface PictureCallback {
    void onPictureTaken(byte[] imageBytes, int imageOrientation);
}
