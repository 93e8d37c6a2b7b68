/*
 * Holds one recognized card field as an immutable type, text value and confidence. It is built
 * from an integer type code, which is mapped to the enum, and it is parceled by writing the enum
 * name, the value and the confidence in that order, then read back in the same order.
 */
package io.gallero.hicscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthInsuranceCardField implements Parcelable {
    public final HealthInsuranceCardFieldType type;
    public final String value;
    public final double confidence;

    public HealthInsuranceCardField(int type, String value, double confidence) {
        this.type = healthInsuranceCardFieldTypeFromInt(type);
        this.value = value;
        this.confidence = confidence;
    }

    protected HealthInsuranceCardField(Parcel in) {
        // Reads in writeToParcel's order; a type name that matches no enum constant makes valueOf
        // throw IllegalArgumentException.
        this.type = HealthInsuranceCardFieldType.valueOf(in.readString());
        this.value = in.readString();
        this.confidence = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the type by name, not by the integer code it was built from, so the parcel does
        // not depend on the numbering in the mapping below.
        dest.writeString(type.name());
        dest.writeString(value);
        dest.writeDouble(confidence);
    }

    public static final Creator<HealthInsuranceCardField> CREATOR = new Creator<HealthInsuranceCardField>() {
        @Override
        public HealthInsuranceCardField createFromParcel(Parcel in) {
            return new HealthInsuranceCardField(in);
        }

        @Override
        public HealthInsuranceCardField[] newArray(int size) {
            return new HealthInsuranceCardField[size];
        }
    };

    /**
     * Maps codes 0 to 7 to the eight listed types; any other code, such as 8 or -1, keeps the
     * SURNAME default, so it can't be told apart from code 0.
     */
    private HealthInsuranceCardFieldType healthInsuranceCardFieldTypeFromInt(int typeInt) {
        HealthInsuranceCardFieldType t = HealthInsuranceCardFieldType.SURNAME;
        switch (typeInt) {
            case 0:
                t = HealthInsuranceCardFieldType.SURNAME;
                break;
            case 1:
                t = HealthInsuranceCardFieldType.GIVEN_NAME;
                break;
            case 2:
                t = HealthInsuranceCardFieldType.DATE_OF_BIRTH;
                break;
            case 3:
                t = HealthInsuranceCardFieldType.PERSONAL_IDENTIFICATION_NUMBER;
                break;
            case 4:
                t = HealthInsuranceCardFieldType.INSTITUTION_NUMBER;
                break;
            case 5:
                t = HealthInsuranceCardFieldType.INSTITUTION_NAME;
                break;
            case 6:
                t = HealthInsuranceCardFieldType.CARD_NUMBER;
                break;
            case 7:
                t = HealthInsuranceCardFieldType.CARD_EXPIRATION_DATE;
                break;
        }
        return t;
    }
}
