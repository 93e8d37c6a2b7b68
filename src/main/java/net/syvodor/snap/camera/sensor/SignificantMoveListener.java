/*
 * The catcher reads the threshold again on every accelerometer reading, so it may change.
 */
package net.syvodor.snap.camera.sensor;

/**
 * Told when the device moves by more than its threshold (in m/s^2 of acceleration change).
 */
public interface SignificantMoveListener {
    void onSignificantMove();

    float getSignificantMoveThreshold();
}
