/*
 * A single-value enum: besides null, PENDING is the only state.
 */
package net.syvodor.snap.entity;

/**
 * OCR state of a Document.
 */
public enum OcrStatus {
    PENDING
}
