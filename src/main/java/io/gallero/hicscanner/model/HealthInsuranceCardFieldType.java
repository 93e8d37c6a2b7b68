/*
 * Each constant's ordinal is its recognizer type number, so CARD_NUMBER is 6; inserting or
 * reordering constants shifts the numbers.
 */
package io.gallero.hicscanner.model;

/**
 * The fields of a health insurance card, in the order of the recognizer's type numbers 0 to 7.
 */
public enum HealthInsuranceCardFieldType {
    SURNAME,
    GIVEN_NAME,
    DATE_OF_BIRTH,
    PERSONAL_IDENTIFICATION_NUMBER,
    INSTITUTION_NUMBER,
    INSTITUTION_NAME,
    CARD_NUMBER,
    CARD_EXPIRATION_DATE
}
