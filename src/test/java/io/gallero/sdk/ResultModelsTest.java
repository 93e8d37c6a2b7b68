/*
 * Checks the Parcelable result and configuration models. Each test builds a value, writes it to a
 * Parcel, reads it back through the type's CREATOR with roundTrip, and asserts which fields
 * survive. It also covers lookups on the MRZ result, and results built from an error code alone,
 * which must carry empty field or item lists rather than null.
 */
package io.gallero.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus;
import io.gallero.hicscanner.model.HealthInsuranceCardField;
import io.gallero.hicscanner.model.HealthInsuranceCardFieldType;
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult;
import io.gallero.mrzscanner.model.MRZCheckDigit;
import io.gallero.mrzscanner.model.MRZCheckDigitType;
import io.gallero.mrzscanner.model.MRZDocumentType;
import io.gallero.mrzscanner.model.MRZField;
import io.gallero.mrzscanner.model.MRZFieldName;
import io.gallero.mrzscanner.model.MRZRecognitionResult;
import io.gallero.mrzscanner.model.MRZTextRecognitionResult;
import io.gallero.sdk.barcode.entity.BarcodeFormat;
import io.gallero.sdk.barcode.entity.BarcodeItem;
import io.gallero.sdk.barcode.entity.BarcodeScanningResult;
import io.gallero.sdk.barcode.entity.ResultPoint;
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfiguration;
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultModelsTest {

    /**
     * Writes the value with no flags, rewinds and reads a new instance through creator, so only
     * what writeToParcel writes can survive.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end. Without the rewind, createFromParcel would
            // start reading past the written data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // recycle runs in finally, so the Parcel goes back to the pool even when writing or
            // reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void mrzResultLooksFieldsUpByNameAndSurvivesAParcel() {
        // LastName appears twice, to pin down which match a lookup returns.
        List<MRZField> fields = Arrays.asList(new MRZField(MRZFieldName.DocumentCode, "P"),
                new MRZField(MRZFieldName.LastName, "ERIKSSON"), new MRZField(MRZFieldName.FirstName, "ANNA MARIA"),
                new MRZField(MRZFieldName.LastName, "LATER"));
        List<MRZCheckDigit> digits = Arrays.asList(new MRZCheckDigit((byte) '1', true, 2, "740812"),
                new MRZCheckDigit((byte) '<', false, 9, "L898902C3"));
        MRZRecognitionResult result = new MRZRecognitionResult(fields, 1, 2, 0, true,
                Collections.singletonList(new MRZTextRecognitionResult("P<UTOERIKSSON<<ANNA<MARIA")), digits);

        // The first LastName in list order wins (ERIKSSON, not LATER), and the lastName field
        // agrees.
        assertEquals("ERIKSSON", result.fieldByName(MRZFieldName.LastName).value);
        assertEquals("ERIKSSON", result.lastName);
        assertEquals("ANNA MARIA", result.firstNameField().value);
        // A name with no field yields a field carrying that name and a null value, not null
        // itself.
        MRZField missing = result.fieldByName(MRZFieldName.Nationality);
        assertEquals(MRZFieldName.Nationality, missing.name);
        assertNull(missing.value);
        assertNull(result.nationality);
        // Duplicates are kept: all four fields stay in the list.
        assertEquals(4, result.fields.size());
        assertEquals(MRZDocumentType.Passport, result.travelDocType);
        // The test expects argument 2 to give a date-of-birth check digit and 9 to give Undefined.
        assertEquals(MRZCheckDigitType.MRZCheckDigitTypeDateOfBirth, digits.get(0).type);
        assertEquals(MRZCheckDigitType.MRZCheckDigitTypeUndefined, digits.get(1).type);

        // The duplicate field, counts, success flag, recognised lines and check digits must all
        // come back after the round trip.
        MRZRecognitionResult back = roundTrip(result, MRZRecognitionResult.CREATOR);
        assertEquals(4, back.fields.size());
        assertEquals("ERIKSSON", back.lastNameField().value);
        assertEquals("P", back.documentCode);
        assertEquals(1, back.validCheckDigitsCount);
        assertEquals(2, back.checkDigitsCount);
        assertTrue(back.recognitionSuccessful);
        assertEquals(MRZDocumentType.Passport, back.travelDocType);
        assertEquals("P<UTOERIKSSON<<ANNA<MARIA", back.recognizedMRZLines.get(0).recognizedText);
        assertEquals('1', back.checkDigits.get(0).checkDigitCharacter);
        assertTrue(back.checkDigits.get(0).successfullyValidated);
        assertEquals("740812", back.checkDigits.get(0).validatedString);
        assertEquals(MRZCheckDigitType.MRZCheckDigitTypeDateOfBirth, back.checkDigits.get(0).type);
        assertEquals(false, back.checkDigits.get(1).successfullyValidated);
        assertEquals(MRZCheckDigitType.MRZCheckDigitTypeUndefined, back.checkDigits.get(1).type);
        // The full constructor yields NO_ERROR, and the parcel must carry it.
        assertEquals(MRZRecognitionResult.NO_ERROR, back.errorCode);

        // A result built from an error code alone keeps the code, has no document type, and has an
        // empty field list rather than null.
        MRZRecognitionResult refused = roundTrip(new MRZRecognitionResult(MRZRecognitionResult.ERROR_LICENSE_INVALID),
                MRZRecognitionResult.CREATOR);
        assertEquals(MRZRecognitionResult.ERROR_LICENSE_INVALID, refused.errorCode);
        assertNull(refused.travelDocType);
        assertTrue(refused.fields.isEmpty());
    }

    @Test
    public void cardResultsSurviveAParcelWithoutTheirDebugImage() {
        // The status argument is 2, and a 4×4 bitmap is attached as the debug image.
        HealthInsuranceCardRecognitionResult result = new HealthInsuranceCardRecognitionResult(
                new ArrayList<>(Arrays.asList(new HealthInsuranceCardField(1, "ANNA", 0.93),
                        new HealthInsuranceCardField(6, "80276001234567890123", 0.71))),
                2, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        HealthInsuranceCardRecognitionResult back = roundTrip(result, HealthInsuranceCardRecognitionResult.CREATOR);
        // The test expects status 2 to read back as FAILED_VALIDATION, and field types 1 and 6 as
        // GIVEN_NAME and CARD_NUMBER.
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_VALIDATION, back.status);
        assertEquals(HealthInsuranceCardFieldType.GIVEN_NAME, back.fields.get(0).type);
        assertEquals("ANNA", back.fields.get(0).value);
        // Delta 0: the confidence must come back exactly.
        assertEquals(0.93, back.fields.get(0).confidence, 0);
        assertEquals(HealthInsuranceCardFieldType.CARD_NUMBER, back.fields.get(1).type);
        assertEquals(HealthInsuranceCardRecognitionResult.NO_ERROR, back.errorCode);
        // The debug bitmap is not carried through the parcel and reads back null.
        assertNull(back.debugImage);

        HealthInsuranceCardRecognitionResult refused = roundTrip(new HealthInsuranceCardRecognitionResult(
                HealthInsuranceCardRecognitionResult.ERROR_LICENSE_INVALID), HealthInsuranceCardRecognitionResult.CREATOR);
        assertEquals(HealthInsuranceCardRecognitionResult.ERROR_LICENSE_INVALID, refused.errorCode);
        // An error-only result reports FAILED_DETECTION and holds no fields.
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_DETECTION, refused.status);
        assertTrue(refused.fields.isEmpty());
    }

    @Test
    public void barcodeResultsAndScannerConfigurationSurviveAParcel() {
        // One QR item with its text, the UTF-8 bytes of that text and one result point.
        BarcodeItem item = new BarcodeItem("gallero", "gallero".getBytes(StandardCharsets.UTF_8),
                new ResultPoint[]{new ResultPoint(1, 2)}, BarcodeFormat.QR_CODE);
        // addResultPoints appends: 1 point plus 2 makes 3, and the empty array adds none.
        item.addResultPoints(new ResultPoint[]{new ResultPoint(3, 4), new ResultPoint(5, 6)});
        item.addResultPoints(new ResultPoint[0]);
        BarcodeScanningResult back = roundTrip(new BarcodeScanningResult(Collections.singletonList(item), 1234L),
                BarcodeScanningResult.CREATOR);
        assertEquals(1234L, back.getTimestamp());
        assertEquals(BarcodeScanningResult.NO_ERROR, back.getErrorCode());
        BarcodeItem itemBack = back.getBarcodeItems().get(0);
        assertEquals("gallero", itemBack.getText());
        assertArrayEquals("gallero".getBytes(StandardCharsets.UTF_8), itemBack.getRawBytes());
        // The seven UTF-8 bytes of "gallero" times 8 bits give 56.
        assertEquals(56, itemBack.getNumBits());
        assertEquals(BarcodeFormat.QR_CODE, itemBack.getBarcodeFormat());
        // No document format was given, so it reads back null.
        assertNull(itemBack.getBarcodDocumentFormat());
        ResultPoint[] points = itemBack.getResultPoints();
        // Appended points keep their order: index 2 is the last one added, (5, 6).
        assertEquals(3, points.length);
        assertEquals(5, points[2].getX());
        assertEquals(6, points[2].getY());

        BarcodeScanningResult refused = roundTrip(new BarcodeScanningResult(BarcodeScanningResult.ERROR_LICENSE_INVALID),
                BarcodeScanningResult.CREATOR);
        assertEquals(BarcodeScanningResult.ERROR_LICENSE_INVALID, refused.getErrorCode());
        // An error-only result has an empty item list, not null.
        assertTrue(refused.getBarcodeItems().isEmpty());

        // Five setters are applied to a fresh configuration.
        BarcodeScannerConfiguration configuration = new BarcodeScannerConfiguration();
        configuration.setBarcodeFormatsFilter(new ArrayList<>(Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13)));
        configuration.setOrientationLockMode(CameraOrientationMode.LANDSCAPE);
        configuration.setFlashEnabled(true);
        configuration.setFinderWidth(300);
        configuration.setCancelButtonTitle("Back");
        BarcodeScannerConfiguration configurationBack = roundTrip(configuration, BarcodeScannerConfiguration.CREATOR);
        // The test expects exactly those five entries in getBarcodeCameraConfiguration, and the
        // whole result must equal the original's after the round trip.
        assertEquals(5, configurationBack.getBarcodeCameraConfiguration().size());
        assertEquals(configuration.getBarcodeCameraConfiguration(), configurationBack.getBarcodeCameraConfiguration());
    }
}
