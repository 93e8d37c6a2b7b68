/*
 * Besides the four turns, NOTRECOGNIZED and LOWCONFIDENCE are two separate ways of having no
 * usable answer, and neither names a rotation.
 */
package io.gallero.textorientation.model;

/**
 * Orientation of the text on an image: upright, turned by quarter turns, or not told.
 */
public enum TextOrientation {
    TEXT_ORIENTATION_NOTRECOGNIZED,
    TEXT_ORIENTATION_LOWCONFIDENCE,
    TEXT_ORIENTATION_NORMAL,
    TEXT_ORIENTATION_ROTATED90,
    TEXT_ORIENTATION_ROTATED180,
    TEXT_ORIENTATION_ROTATED270
}
