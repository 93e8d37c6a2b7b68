/*
 * Native code returns these values by ordinal, so their order must not change.
 */
package net.syvodor.snap.lib.detector;

/**
 * Outcome of a document detection: OK states found a document, ERROR states did not.
 */
public enum DetectionResult {
    OK,
    OK_BUT_TOO_SMALL,
    OK_BUT_BAD_ANGLES,
    OK_BUT_BAD_ASPECT_RATIO,
    ERROR_NOTHING_DETECTED,
    ERROR_TOO_NOISY,
    ERROR_TOO_DARK
}
