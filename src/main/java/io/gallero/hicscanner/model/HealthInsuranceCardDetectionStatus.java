/*
 * Ordinals carry the status numbers, so reordering the constants changes their meaning.
 */
package io.gallero.hicscanner.model;

/**
 * Outcome of one card recognition, in the order of the recognizer's status numbers 0 to 2.
 */
public enum HealthInsuranceCardDetectionStatus {
    SUCCESS,
    FAILED_DETECTION,
    FAILED_VALIDATION
}
