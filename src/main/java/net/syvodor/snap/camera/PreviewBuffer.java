package net.syvodor.snap.camera;

import android.graphics.Rect;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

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

    private final List<FrameHandler> frameHandlers = new ArrayList<>();
    private int frameOrientation;

    public void addFrameHandler(FrameHandler handler) {
        synchronized (frameHandlers) {
            frameHandlers.add(handler);
        }
    }

    void setFrameOrientation(int frameOrientation) {
        this.frameOrientation = frameOrientation;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        FrameHandler.Frame frame = new FrameHandler.Frame(data, size.width, size.height, frameOrientation, null);
        List<FrameHandler> handlers;
        synchronized (frameHandlers) {
            handlers = new ArrayList<>(frameHandlers);
        }
        for (FrameHandler handler : handlers) {
            handler.handleFrame(frame);
        }
    }
}
