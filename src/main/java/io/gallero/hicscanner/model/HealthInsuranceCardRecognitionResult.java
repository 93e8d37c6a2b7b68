/*
 * Carries the outcome of a card recognition call: the list of fields found, a detection status
 * mapped from an integer code, an optional debug Bitmap and an error code. The error constructor
 * builds an empty result with FAILED_DETECTION. Parceling writes the fields, the status name and
 * the error code, and leaves out the debug image.
 */
package io.gallero.hicscanner.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class HealthInsuranceCardRecognitionResult implements Parcelable {
    public final static int NO_ERROR = -1;
    public final static int ERROR_LICENSE_INVALID = 1;

    public final List<HealthInsuranceCardField> fields;
    public final HealthInsuranceCardDetectionStatus status;
    public Bitmap debugImage;

    /**
     * Stays NO_ERROR for results built from fields; only the error constructor or unparceling sets
     * another value.
     */
    public int errorCode = NO_ERROR;

    public HealthInsuranceCardRecognitionResult(List<HealthInsuranceCardField> fields, int status, Bitmap debugImage) {
        this.fields = fields;
        this.status = healthInsuranceCardDetectionStatusFromInt(status);
        this.debugImage = debugImage;
    }

    public HealthInsuranceCardRecognitionResult(int errorCode) {
        this.errorCode = errorCode;
        // An immutable empty list, so callers get an empty result rather than null, and adding to
        // it throws UnsupportedOperationException.
        this.fields = Collections.emptyList();
        this.status = HealthInsuranceCardDetectionStatus.FAILED_DETECTION;
    }

    /**
     * Reads in writeToParcel's order; debugImage is not in the parcel, so it is null after
     * unparceling.
     */
    protected HealthInsuranceCardRecognitionResult(Parcel in) {
        this.fields = in.createTypedArrayList(HealthInsuranceCardField.CREATOR);
        this.status = HealthInsuranceCardDetectionStatus.valueOf(in.readString());
        this.errorCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(fields);
        dest.writeString(status.name());
        dest.writeInt(errorCode);
    }

    public static final Creator<HealthInsuranceCardRecognitionResult> CREATOR = new Creator<HealthInsuranceCardRecognitionResult>() {
        @Override
        public HealthInsuranceCardRecognitionResult createFromParcel(Parcel in) {
            return new HealthInsuranceCardRecognitionResult(in);
        }

        @Override
        public HealthInsuranceCardRecognitionResult[] newArray(int size) {
            return new HealthInsuranceCardRecognitionResult[size];
        }
    };

    /**
     * 0 is SUCCESS, 1 is FAILED_DETECTION and 2 is FAILED_VALIDATION; any other code, such as 5,
     * also yields FAILED_DETECTION.
     */
    private HealthInsuranceCardDetectionStatus healthInsuranceCardDetectionStatusFromInt(int statusInt) {
        HealthInsuranceCardDetectionStatus s = HealthInsuranceCardDetectionStatus.FAILED_DETECTION;
        switch (statusInt) {
            case 0:
                s = HealthInsuranceCardDetectionStatus.SUCCESS;
                break;
            case 1:
                s = HealthInsuranceCardDetectionStatus.FAILED_DETECTION;
                break;
            case 2:
                s = HealthInsuranceCardDetectionStatus.FAILED_VALIDATION;
                break;
        }
        return s;
    }
}
