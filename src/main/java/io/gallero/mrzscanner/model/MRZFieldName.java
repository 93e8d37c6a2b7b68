/*
 * MRZField parcels these constants by name, so renaming one breaks reading parcels written before,
 * while reordering them does not.
 */
package io.gallero.mrzscanner.model;

/**
 * The fields of a machine readable zone that MRZRecognitionResult looks up.
 */
public enum MRZFieldName {
    DocumentCode,
    IssuingStateOrOrganization,
    DepartmentOfIssuance,
    FirstName,
    LastName,
    Nationality,
    DateOfBirth,
    Gender,
    DateOfExpiry,
    PersonalNumber,
    TravelDocType,
    Optional1,
    Optional2,
    DiscreetIssuingStateOrOrganization
}
