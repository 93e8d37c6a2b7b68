/*
 * Wraps each SignificantMoveListener in its own accelerometer SensorEventListener and keeps the
 * pair in a map, so unregister can find and detach that same wrapper. Each wrapper remembers the
 * previous reading. It fires when the distance between two consecutive readings, taken as a 3D
 * vector, exceeds the listener's threshold.
 */
package net.syvodor.snap.camera.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches the accelerometer for each registered listener and tells it when the acceleration
 * changes between two readings by more than the listener's threshold.
 */
public class SignificantMoveCatcher {

    private final SensorManager sensorManager;
    private final Map<SignificantMoveListener, SensorEventListener> registered = new ConcurrentHashMap<>();

    public SignificantMoveCatcher(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerSignificantMoveListener(final SignificantMoveListener listener) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer, or a listener that is already registered, returns
        // silently, so registering twice never doubles the callbacks.
        if (accelerometer == null || registered.containsKey(listener)) {
            return;
        }
        SensorEventListener sensorListener = new SensorEventListener() {
            private float[] last;

            @Override
            public void onSensorChanged(SensorEvent event) {
                // Cloned so that last keeps this reading's numbers instead of pointing at the
                // event's array.
                float[] values = event.values.clone();
                if (last != null) {
                    float dx = values[0] - last[0], dy = values[1] - last[1], dz = values[2] - last[2];
                    // Example: last (0, 0, 9.8) and now (3, 4, 9.8) give sqrt(9 + 16 + 0) = 5. A
                    // threshold of 4 fires; a threshold of 5 does not, since the test is strictly
                    // greater. The first reading only sets last.
                    if (Math.sqrt(dx * dx + dy * dy + dz * dz) > listener.getSignificantMoveThreshold()) {
                        listener.onSignificantMove();
                    }
                }
                last = values;
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        registered.put(listener, sensorListener);
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregisterSignificantMoveListener(SignificantMoveListener listener) {
        SensorEventListener sensorListener = registered.remove(listener);
        // A listener that was never registered, or was already removed, is ignored.
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
