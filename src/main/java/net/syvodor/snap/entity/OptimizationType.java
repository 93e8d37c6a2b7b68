/*
 * A two-value enum; a Page starts at NONE unless the field is reassigned.
 */
package net.syvodor.snap.entity;

/**
 * The image optimization a page went through before OCR.
 */
public enum OptimizationType {
    NONE,
    BINARIZATION
}
