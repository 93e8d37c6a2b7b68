/*
 * Holds the output of an MRZ recognition: a list of named fields, deprecated per-field strings,
 * check digit counts, a document type, the recognized MRZ lines, the individual check digits and
 * an error code. It can be built three ways: from a field list, where the deprecated strings are
 * filled by looking each name up in that list; from the strings directly, where the field list is
 * left empty; or from an error code, which nulls or empties everything. All members are final, and
 * the parcel constructor must read the same values in the same order that writeToParcel writes
 * them.
 */
package io.gallero.mrzscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class MRZRecognitionResult implements Parcelable {

    /**
     * errorCode is NO_ERROR for both data constructors; only the error constructor stores another
     * value.
     */
    public final static int NO_ERROR = -1;
    public final static int ERROR_LICENSE_INVALID = 1;

    /**
     * Searched by fieldByName; empty for the deprecated and error constructors.
     */
    public final List<MRZField> fields;

    @Deprecated
    public final String documentCode;
    @Deprecated
    public final String firstName;
    @Deprecated
    public final String lastName;
    @Deprecated
    public final String issuingStateOrOrganization;
    @Deprecated
    public final String departmentOfIssuance;
    @Deprecated
    public final String nationality;
    @Deprecated
    public final String dateOfBirth;
    @Deprecated
    public final String gender;
    @Deprecated
    public final String dateOfExpiry;
    @Deprecated
    public final String personalNumber;
    @Deprecated
    public final String optional1;
    @Deprecated
    public final String optional2;
    @Deprecated
    public final String discreetIssuingStateOrOrganization;
    /**
     * Stored as given; neither count is recomputed from checkDigits.
     */
    public final int validCheckDigitsCount;
    public final int checkDigitsCount;
    /**
     * Null only for an error result; otherwise docTypeFromInt fills it and falls back to
     * Undefined.
     */
    public final MRZDocumentType travelDocType;
    public final boolean recognitionSuccessful;
    public final List<MRZTextRecognitionResult> recognizedMRZLines;
    public final List<MRZCheckDigit> checkDigits;
    public final int errorCode;

    public MRZRecognitionResult(List<MRZField> fields, int validCheckDigitsCount, int checkDigitsCount,
                                int travelDocTypeInt, boolean recognitionSuccess,
                                List<MRZTextRecognitionResult> recognizedMRZLines, List<MRZCheckDigit> checkDigits) {

        // Must be assigned before the lookups below, since each xxxField() call iterates
        // this.fields; reading it earlier would see null and throw NullPointerException, as would
        // a null list passed in.
        this.fields = fields;

        // Deprecated string fields mirror the values from the field list
        this.documentCode = documentCodeField().value;
        this.firstName = firstNameField().value;
        this.lastName = lastNameField().value;
        this.issuingStateOrOrganization = issuingStateOrOrganizationField().value;
        this.departmentOfIssuance = departmentOfIssuanceField().value;
        this.nationality = nationalityField().value;
        this.dateOfBirth = dateOfBirthField().value;
        this.gender = genderField().value;
        this.dateOfExpiry = dateOfExpiryField().value;
        this.personalNumber = personalNumberField().value;
        this.optional1 = optional1Field().value;
        this.optional2 = optional2Field().value;
        this.discreetIssuingStateOrOrganization = discreetIssuingStateOrOrganizationField().value;

        this.validCheckDigitsCount = validCheckDigitsCount;
        this.checkDigitsCount = checkDigitsCount;
        this.travelDocType = docTypeFromInt(travelDocTypeInt);
        this.recognitionSuccessful = recognitionSuccess;
        this.recognizedMRZLines = recognizedMRZLines;
        this.checkDigits = checkDigits;
        this.errorCode = NO_ERROR;
    }

    /**
     * Because the field list stays empty, fieldByName and the xxxField() accessors never see these
     * strings and return fresh MRZField objects for every name.
     */
    @Deprecated
    public MRZRecognitionResult(String documentCode, String firstName, String lastName,
                                String issuingStateOrOrganization, String departmentOfIssuance,
                                String nationality, String dateOfBirth, String gender,
                                String dateOfExpiry, String personalNumber,
                                String optional1, String optional2,
                                String discreetIssuingStateOrOrganization, int validCheckDigitsCount,
                                int checkDigitsCount, int travelDocTypeInt, boolean recognitionSuccess,
                                List<MRZTextRecognitionResult> recognizedMRZLines, List<MRZCheckDigit> checkDigits) {

        // A mutable empty ArrayList, unlike the immutable empty list the error constructor uses.
        this.fields = new ArrayList<>();

        this.documentCode = documentCode;
        this.firstName = firstName;
        this.lastName = lastName;
        this.issuingStateOrOrganization = issuingStateOrOrganization;
        this.departmentOfIssuance = departmentOfIssuance;
        this.nationality = nationality;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.dateOfExpiry = dateOfExpiry;
        this.personalNumber = personalNumber;
        this.optional1 = optional1;
        this.optional2 = optional2;
        this.discreetIssuingStateOrOrganization = discreetIssuingStateOrOrganization;

        this.validCheckDigitsCount = validCheckDigitsCount;
        this.checkDigitsCount = checkDigitsCount;
        this.travelDocType = docTypeFromInt(travelDocTypeInt);
        this.recognitionSuccessful = recognitionSuccess;
        this.recognizedMRZLines = recognizedMRZLines;
        this.checkDigits = checkDigits;
        this.errorCode = NO_ERROR;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected MRZRecognitionResult(Parcel in) {
        recognitionSuccessful = in.readByte() != 0;

        // writeTypedList writes a null list as a length of -1, which createTypedArrayList turns
        // back into null, so a null list survives the round trip.
        fields = in.createTypedArrayList(MRZField.CREATOR);

        documentCode = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        issuingStateOrOrganization = in.readString();
        departmentOfIssuance = in.readString();
        nationality = in.readString();
        dateOfBirth = in.readString();
        gender = in.readString();
        dateOfExpiry = in.readString();
        personalNumber = in.readString();
        optional1 = in.readString();
        optional2 = in.readString();
        discreetIssuingStateOrOrganization = in.readString();
        validCheckDigitsCount = in.readInt();
        checkDigitsCount = in.readInt();
        // Rebuilt with MRZTextRecognitionResult.CREATOR, so that class's own parcel format must
        // match what writeTypedList wrote for each line.
        recognizedMRZLines = in.createTypedArrayList(MRZTextRecognitionResult.CREATOR);
        // The document type is parceled by enum name (null for an error result); an unknown name
        // makes valueOf throw IllegalArgumentException.
        String travelDocTypeName = in.readString();
        travelDocType = travelDocTypeName == null ? null : MRZDocumentType.valueOf(travelDocTypeName);
        checkDigits = in.createTypedArrayList(MRZCheckDigit.CREATOR);
        errorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.recognitionSuccessful ? 1 : 0));
        dest.writeTypedList(fields);
        dest.writeString(this.documentCode);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.issuingStateOrOrganization);
        dest.writeString(this.departmentOfIssuance);
        dest.writeString(this.nationality);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.gender);
        dest.writeString(this.dateOfExpiry);
        dest.writeString(this.personalNumber);
        dest.writeString(this.optional1);
        dest.writeString(this.optional2);
        dest.writeString(this.discreetIssuingStateOrOrganization);
        dest.writeInt(this.validCheckDigitsCount);
        dest.writeInt(this.checkDigitsCount);
        dest.writeTypedList(this.recognizedMRZLines);
        // Writes null for an error result, which the parcel constructor checks before calling
        // valueOf.
        dest.writeString(this.travelDocType == null ? null : this.travelDocType.name());
        dest.writeTypedList(this.checkDigits);
        // Last value written, so it is also the last one read; adding a member means writing and
        // reading it at the same position in both methods.
        dest.writeInt(this.errorCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MRZRecognitionResult> CREATOR = new Creator<MRZRecognitionResult>() {
        @Override
        public MRZRecognitionResult createFromParcel(Parcel in) {
            return new MRZRecognitionResult(in);
        }

        @Override
        public MRZRecognitionResult[] newArray(int size) {
            return new MRZRecognitionResult[size];
        }
    };

    /**
     * Builds a failure result: strings null, counts 0, recognitionSuccessful false and
     * travelDocType null rather than Undefined, with immutable empty lists, so fieldByName finds
     * nothing and returns a fresh MRZField.
     */
    public MRZRecognitionResult(int errorCode) {
        this.fields = Collections.emptyList();

        this.documentCode = null;
        this.firstName = null;
        this.lastName = null;
        this.issuingStateOrOrganization = null;
        this.departmentOfIssuance = null;
        this.nationality = null;
        this.dateOfBirth = null;
        this.gender = null;
        this.dateOfExpiry = null;
        this.personalNumber = null;
        this.optional1 = null;
        this.optional2 = null;
        this.discreetIssuingStateOrOrganization = null;

        this.validCheckDigitsCount = 0;
        this.checkDigitsCount = 0;
        this.travelDocType = null;
        this.recognitionSuccessful = false;
        this.recognizedMRZLines = Collections.emptyList();
        this.checkDigits = Collections.emptyList();
        this.errorCode = errorCode;
    }

    /**
     * 0 is Passport, 1 TravelDocument, 2 Visa and 3 IDCard; any other code, such as 4 or -1, gives
     * Undefined.
     */
    protected MRZDocumentType docTypeFromInt(int docTypeInt) {
        MRZDocumentType t = MRZDocumentType.Undefined;
        switch (docTypeInt) {
            case 0:
                t = MRZDocumentType.Passport;
                break;
            case 1:
                t = MRZDocumentType.TravelDocument;
                break;
            case 2:
                t = MRZDocumentType.Visa;
                break;
            case 3:
                t = MRZDocumentType.IDCard;
                break;
        }
        return t;
    }

    /**
     * Linear scan that returns the first field whose name matches, so with duplicates the earlier
     * entry wins; the == test works because the names are enum constants. It never returns null:
     * on a miss it builds a new MRZField for the name, which is not added to the list, so two
     * misses give two distinct objects.
     */
    public MRZField fieldByName(MRZFieldName fieldName) {
        ListIterator<MRZField> it = fields.listIterator();
        while (it.hasNext()){
            MRZField field = it.next();
            if (field.name == fieldName){
                return field;
            }
        }
        return new MRZField(fieldName);
    }

    /**
     * Shortcuts over fieldByName, each a fresh scan of the list; the constructor uses all of them
     * except travelDocTypeField to fill the deprecated strings.
     */
    public MRZField documentCodeField() { return fieldByName(MRZFieldName.DocumentCode); }
    public MRZField issuingStateOrOrganizationField() { return fieldByName(MRZFieldName.IssuingStateOrOrganization); }
    public MRZField departmentOfIssuanceField() { return fieldByName(MRZFieldName.DepartmentOfIssuance); }
    public MRZField firstNameField() { return fieldByName(MRZFieldName.FirstName); }
    public MRZField lastNameField() { return fieldByName(MRZFieldName.LastName); }
    public MRZField nationalityField() { return fieldByName(MRZFieldName.Nationality); }
    public MRZField dateOfBirthField() { return fieldByName(MRZFieldName.DateOfBirth); }
    public MRZField genderField() { return fieldByName(MRZFieldName.Gender); }
    public MRZField dateOfExpiryField() { return fieldByName(MRZFieldName.DateOfExpiry); }
    public MRZField personalNumberField() { return fieldByName(MRZFieldName.PersonalNumber); }
    /**
     * No deprecated string mirrors this field, and travelDocType is taken from the integer passed
     * to the constructor, not from this field.
     */
    public MRZField travelDocTypeField() { return fieldByName(MRZFieldName.TravelDocType); }

    public MRZField optional1Field() { return fieldByName(MRZFieldName.Optional1); }
    public MRZField optional2Field() { return fieldByName(MRZFieldName.Optional2); }
    public MRZField discreetIssuingStateOrOrganizationField() { return fieldByName(MRZFieldName.DiscreetIssuingStateOrOrganization); }
}
