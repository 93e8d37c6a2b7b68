/*
 * Kinds of document an MRZ can belong to, with Undefined for none of them.
 */
package io.gallero.mrzscanner.model;

public enum MRZDocumentType {
    Passport,
    TravelDocument,
    Visa,
    IDCard,
    Undefined
}
