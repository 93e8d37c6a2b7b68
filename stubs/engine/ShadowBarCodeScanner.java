// Stand-in for the SDK's native engine (barcode part; shadows BarCodeScanner's native methods under Robolectric).
package engine;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import io.gallero.barcodescanner.BarCodeScanner;
import io.gallero.barcodescanner.model.BarCodeItem;
import io.gallero.barcodescanner.model.BarCodeScannerResult;
import io.gallero.barcodescanner.model.BarCodeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native engine (barcode part): answers BarCodeScanner's native methods by
 * decoding the frame's luminance plane (or the given area of it) with ZXing (com.google.zxing:core).
 * Every barcode found is reported; with a non-empty formats list only those of the listed types.
 * The frame is read as it lies (the orientation is not applied). Registered in
 * robolectric.properties.
 */
@Implements(value = BarCodeScanner.class, isInAndroidSdk = false)
public class ShadowBarCodeScanner {

    @Implementation
    protected static BarCodeScannerResult detectAndDecodeNV21(byte[] nv21bytes, BarCodeType[] formats, int width, int height, int orientation) {
        return detectAndDecodeInAreaNV21(nv21bytes, formats, width, height, 0, 0, width, height, orientation);
    }

    @Implementation
    protected static BarCodeScannerResult detectAndDecodeInAreaNV21(byte[] nv21bytes, BarCodeType[] formats, int width, int height, int areaX, int areaY, int areaWidth, int areaHeight, int orientation) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21bytes, width, height, areaX, areaY, areaWidth, areaHeight, false);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        List<BarCodeType> accepted = Arrays.asList(formats);
        List<BarCodeItem> items = new ArrayList<>();
        for (Result result : results) {
            BarCodeType type = BarCodeType.valueOf(result.getBarcodeFormat().name());
            if (accepted.isEmpty() || accepted.contains(type)) {
                items.add(new BarCodeItem(result.getText(), type, null));
            }
        }
        return new BarCodeScannerResult(items);
    }
}
