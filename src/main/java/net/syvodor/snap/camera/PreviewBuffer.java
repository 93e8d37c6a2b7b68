/*
 * Turns each camera preview callback into a Frame that holds the raw bytes plus the preview size
 * and orientation last pushed by GalleroCameraView, then offers it to every handler. All handlers
 * see the same Frame and the same byte array. A true return from handleFrame does not stop the
 * loop, so later handlers still run.
 */
package net.syvodor.snap.camera;

import android.graphics.Rect;
import android.hardware.Camera;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the camera's preview frames and hands each to the attached frame handlers, in the
 * order they were added.
 */
public class PreviewBuffer implements Camera.PreviewCallback {

    /**
     * Handles one preview frame; returns true if it consumed the frame.
     */
    public interface FrameHandler {

        boolean handleFrame(Frame previewFrame);

        /**
         * An NV21 preview frame, its size, its orientation in degrees and the finder area (null
         * for the whole frame).
         */
        class Frame {
            public final byte[] frame;
            public final int width;
            public final int height;
            public final int frameOrientation;
            public final Rect finderRect;

            public Frame(byte[] frame, int width, int height, int frameOrientation, Rect finderRect) {
                this.frame = frame;
                this.width = width;
                this.height = height;
                this.frameOrientation = frameOrientation;
                this.finderRect = finderRect;
            }
        }
    }

    /**
     * Copy-on-write, so handlers can be added while a frame is being dispatched.
     */
    private final List<FrameHandler> frameHandlers = new CopyOnWriteArrayList<>();
    private int frameOrientation;
    private Camera.Size previewSize;

    public void addFrameHandler(FrameHandler handler) {
        frameHandlers.add(handler);
    }

    /**
     * GalleroCameraView.updateOrientation sets this; frames after the call carry the new value.
     */
    void setFrameOrientation(int frameOrientation) {
        this.frameOrientation = frameOrientation;
    }

    /** The open camera's preview size, read once from its parameters rather than for each frame. */
    void setPreviewSize(Camera.Size previewSize) {
        this.previewSize = previewSize;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // previewSize must be set before frames arrive, and GalleroCameraView does this in
        // applyParameters before it installs the callback; finderRect is always null here.
        FrameHandler.Frame frame = new FrameHandler.Frame(data, previewSize.width, previewSize.height, frameOrientation, null);
        for (FrameHandler handler : frameHandlers) {
            handler.handleFrame(frame);
        }
    }
}
