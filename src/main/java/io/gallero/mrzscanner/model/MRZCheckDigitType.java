/*
 * Kinds of MRZ check digit: one per checked field, plus Undefined and General.
 */
package io.gallero.mrzscanner.model;

public enum MRZCheckDigitType {
    MRZCheckDigitTypeUndefined,
    MRZCheckDigitTypeDocumentNumber,
    MRZCheckDigitTypeDateOfBirth,
    MRZCheckDigitTypeExpirationDate,
    MRZCheckDigitTypePersonalNumber,
    MRZCheckDigitTypeGeneral
}
