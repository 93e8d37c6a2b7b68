/*
 * A Parcelable pair of a field name and an optional value. writeToParcel writes the constant's
 * name and then the value, and the Parcel constructor reads them back in that same order.
 */
package io.gallero.mrzscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named MRZ field and its value. A field built from the name alone has no value (null).
 */
public class MRZField implements Parcelable {
    public final MRZFieldName name;
    public final String value;

    public MRZField(MRZFieldName name) {
        this(name, null);
    }

    public MRZField(MRZFieldName name, String value) {
        this.name = name;
        this.value = value;
    }

    protected MRZField(Parcel in) {
        // Throws IllegalArgumentException if the parcel holds a name MRZFieldName does not have.
        name = MRZFieldName.valueOf(in.readString());
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name.name());
        // A null value is written and read back as null.
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MRZField> CREATOR = new Creator<MRZField>() {
        @Override
        public MRZField createFromParcel(Parcel in) {
            return new MRZField(in);
        }

        @Override
        public MRZField[] newArray(int size) {
            return new MRZField[size];
        }
    };
}
