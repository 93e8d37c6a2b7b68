/*
 * Describes one MRZ check digit: the digit character, whether it validated, what it checks and the
 * string it was computed over. The type is kept as an enum but crosses both the constructor and
 * the parcel as an integer code. Two switch methods map codes 1 to 5 in each direction and map 0
 * to the undefined type.
 */
package io.gallero.mrzscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MRZCheckDigit implements Parcelable {
    public byte checkDigitCharacter;
    public boolean successfullyValidated;
    public MRZCheckDigitType type;
    public String validatedString;

    public MRZCheckDigit(byte checkDigitCharacter, boolean successfullyValidated, int type, String validatedString) {
        this.checkDigitCharacter = checkDigitCharacter;
        this.successfullyValidated = successfullyValidated;
        this.type = checkDigitTypeFromInt(type);
        this.validatedString = validatedString;
    }

    /**
     * Reads in writeToParcel's order: byte, validation flag as an int, string, then type code.
     */
    protected MRZCheckDigit(Parcel in) {
        checkDigitCharacter = in.readByte();
        // Only 1 reads as true; writeToParcel writes 1 or 0.
        successfullyValidated = in.readInt() == 1;
        validatedString = in.readString();
        type = checkDigitTypeFromInt(in.readInt());
    }

    public static final Creator<MRZCheckDigit> CREATOR = new Creator<MRZCheckDigit>() {
        @Override
        public MRZCheckDigit createFromParcel(Parcel in) {
            return new MRZCheckDigit(in);
        }

        @Override
        public MRZCheckDigit[] newArray(int size) {
            return new MRZCheckDigit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(checkDigitCharacter);
        parcel.writeInt(successfullyValidated ? 1 : 0);
        parcel.writeString(validatedString);
        parcel.writeInt(intValueFromMRZCheckDigitType());
    }

    /**
     * Inverse of checkDigitTypeFromInt; MRZCheckDigitTypeUndefined hits no case and stays 0. A
     * null type, possible since the field is public, makes the switch throw NullPointerException.
     */
    protected int intValueFromMRZCheckDigitType(){
        int ret = 0;
        switch (type) {
            case MRZCheckDigitTypeDocumentNumber:
                ret = 1;
                break;
            case MRZCheckDigitTypeDateOfBirth:
                ret = 2;
                break;
            case MRZCheckDigitTypeExpirationDate:
                ret = 3;
                break;
            case MRZCheckDigitTypePersonalNumber:
                ret = 4;
                break;
            case MRZCheckDigitTypeGeneral:
                ret = 5;
                break;
        }

        return ret;
    }

    /**
     * Any code outside 1 to 5, including 0, gives MRZCheckDigitTypeUndefined, so a parcel round
     * trip keeps every type; for example, General goes to 5 and back.
     */
    protected MRZCheckDigitType checkDigitTypeFromInt(int typeInt) {
        MRZCheckDigitType t = MRZCheckDigitType.MRZCheckDigitTypeUndefined;
        switch (typeInt) {
            case 1:
                t = MRZCheckDigitType.MRZCheckDigitTypeDocumentNumber;
                break;
            case 2:
                t = MRZCheckDigitType.MRZCheckDigitTypeDateOfBirth;
                break;
            case 3:
                t = MRZCheckDigitType.MRZCheckDigitTypeExpirationDate;
                break;
            case 4:
                t = MRZCheckDigitType.MRZCheckDigitTypePersonalNumber;
                break;
            case 5:
                t = MRZCheckDigitType.MRZCheckDigitTypeGeneral;
                break;
        }
        return t;
    }
}
