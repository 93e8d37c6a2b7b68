/*
 * Carries one MRZ text line across a Parcel as a single string, written by writeToParcel and read
 * back by the Parcel constructor through CREATOR.
 */
package io.gallero.mrzscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recognized line of the machine readable zone.
 */
public class MRZTextRecognitionResult implements Parcelable {
    public final String recognizedText;

    public MRZTextRecognitionResult(String recognizedText) {
        this.recognizedText = recognizedText;
    }

    protected MRZTextRecognitionResult(Parcel in) {
        recognizedText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, so a null text survives the round trip as null.
        dest.writeString(recognizedText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers build instances through this field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<MRZTextRecognitionResult> CREATOR = new Creator<MRZTextRecognitionResult>() {
        @Override
        public MRZTextRecognitionResult createFromParcel(Parcel in) {
            return new MRZTextRecognitionResult(in);
        }

        @Override
        public MRZTextRecognitionResult[] newArray(int size) {
            return new MRZTextRecognitionResult[size];
        }
    };
}
