package io.gallero.tiffwriter;

import android.graphics.Bitmap;
import android.util.Log;

import io.gallero.tiffwriter.model.TIFFImageWriterParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to save some combined images into a single TIFF file.
 */
public class TIFFWriter {

    static {
        // Must run before any native method below is called. If the library cannot be loaded,
        // class initialization fails with UnsatisfiedLinkError and no method of this class can be
        // used.
        System.loadLibrary("scanbotsdk");
    }

    /**
     * Implemented in the native library. It reports failure by returning false, not by throwing;
     * the Java wrappers only log the outcome and pass it back.
     */
    private static native boolean writeTIFF(Bitmap[] bitmaps, String targetFileName, TIFFImageWriterParameters parameters);

    /**
     * Same contract as writeTIFF, but takes source image paths instead of decoded bitmaps.
     */
    private static native boolean writeTIFFFromFilePaths(String[] imageFileNames, String targetFileName, TIFFImageWriterParameters parameters);

    /**
     * Writes and saves a combined TIFF file into 'targetFile' by using all images provided by
     * 'bitmaps' array.
     *
     * @param bitmaps the array of bitmaps to be fed into one combined output file
     * @param targetFile the output file to take the combined TIFF data
     * @param parameters the configuration of the output TIFF file
     * @return <code>true</code> if writing the TIFF file was successful; <code>false</code> otherwise
     */
    public boolean writeTIFFFromImages(Bitmap[] bitmaps, File targetFile, TIFFImageWriterParameters parameters) {
        // targetFile must be non-null, because getPath() is called before the native code runs.
        boolean result = writeTIFF(bitmaps, targetFile.getPath(), parameters);
        if (result) {
            // Logging is the only reaction to the result, so callers must check the returned flag
            // themselves.
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /** Writes a combined TIFF file into 'targetFile' from the given image files. */
    public boolean writeTIFFFromFiles(List<File> image_files, File targetFile, TIFFImageWriterParameters parameters) {
        // Paths are copied in list order, so the array order matches image_files. A null element
        // throws NullPointerException here.
        List<String> image_file_strings = new ArrayList<>();
        for (File file : image_files) {
            image_file_strings.add(file.getPath());
        }
        String[] image_file_strings_array = new String[image_file_strings.size()];
        // toArray fills and returns the presized array, because its length equals the list size.
        image_file_strings_array = image_file_strings.toArray(image_file_strings_array);

        boolean result = writeTIFFFromFilePaths(image_file_strings_array, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /**
     * Writes and saves a single Bitmap into the provided targetFile.
     *
     * @param bitmap the bitmap that will be encoded as TIFF and saved to a file
     * @param targetFile the output file to write the combined TIFF data
     * @return <code>true</code> if writing the TIFF file was successful; <code>false</code> otherwise
     * @deprecated Please use {@link #writeTIFFFromImages(Bitmap[], File, TIFFImageWriterParameters)} instead.
     */
    @Deprecated
    public boolean writeSinglePageTIFFFromBitmap(Bitmap bitmap, File targetFile) {
        // Wraps the single bitmap in a one-element array for the shared native call.
        Bitmap[] inputBitmaps = {bitmap};
        // The parameters are the only thing that differs from the binarized variant below.
        TIFFImageWriterParameters parameters = TIFFImageWriterParameters.defaultParameters();
        boolean result = writeTIFF(inputBitmaps, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /**
     * Writes and saves a binarized Bitmap into the provided targetFile.
     * "Binarized" means: the resulting TIFF image file will consist of (black or white) pixels only.
     *
     * @param bitmap the bitmap that will be binarized and encoded as TIFF and saved to a file
     * @param targetFile the output file to write the combined TIFF data
     * @return <code>true</code> if writing the TIFF file was successful; <code>false</code> otherwise
     * @deprecated Please use {@link #writeTIFFFromImages(Bitmap[], File, TIFFImageWriterParameters)} instead.
     */
    @Deprecated
    public boolean writeBinarizedSinglePageTIFFFromBitmap(Bitmap bitmap, File targetFile) {
        Bitmap[] inputBitmaps = {bitmap};
        // defaultParametersForBinaryImages selects the black-and-white output. Otherwise the call
        // path is the same as writeSinglePageTIFFFromBitmap.
        TIFFImageWriterParameters parameters = TIFFImageWriterParameters.defaultParametersForBinaryImages();
        boolean result = writeTIFF(inputBitmaps, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /**
     * Writes and saves a single image file into the provided targetFile.
     *
     * @param image_file the file of the image that will be encoded as TIFF and saved to another file
     * @param targetFile the output file to write the combined TIFF data
     * @return <code>true</code> if writing the TIFF file was successful; <code>false</code> otherwise
     * @deprecated Please use {@link #writeTIFFFromFiles(List, File, TIFFImageWriterParameters)} instead.
     */
    @Deprecated
    public boolean writeSinglePageTIFFFromFile(File image_file, File targetFile) {
        TIFFImageWriterParameters parameters = TIFFImageWriterParameters.defaultParameters();
        // One-element path array, so there is a single source image.
        boolean result = writeTIFFFromFilePaths(new String[] {image_file.getPath()}, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /**
     * Writes and saves a single binarized image file into the provided targetFile.
     * "Binarized" means: the resulting TIFF image file will consist of (black or white) pixels only.
     *
     * @param image_file the file of the image that will be encoded as TIFF and saved to another file
     * @param targetFile the output file to write the combined TIFF data
     * @return <code>true</code> if writing the TIFF file was successful; <code>false</code> otherwise
     * @deprecated Please use {@link #writeTIFFFromFiles(List, File, TIFFImageWriterParameters)} instead.
     */
    @Deprecated
    public boolean writeBinarizedSinglePageTIFFFromFile(File image_file, File targetFile) {
        TIFFImageWriterParameters parameters = TIFFImageWriterParameters.defaultParametersForBinaryImages();
        boolean result = writeTIFFFromFilePaths(new String[] {image_file.getPath()}, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /**
     * Writes and saves a combined TIFF file into 'targetFile' by using all images provided by
     * 'bitmaps'.
     *
     * @param bitmaps the list of bitmaps to be fed into one combined output file
     * @param targetFile the output file to take the combined TIFF data
     * @return <code>true</code> if writing the TIFF file was successful; <code>false</code> otherwise
     * @deprecated Please use {@link #writeTIFFFromImages(Bitmap[], File, TIFFImageWriterParameters)} instead.
     */
    @Deprecated
    public boolean writeMultiPageTIFFFromBitmapList(List<Bitmap> bitmaps, File targetFile) {
        // A null list throws here. Null elements are copied into the array unchanged.
        Bitmap[] inputBitmaps = new Bitmap[bitmaps.size()];
        inputBitmaps = bitmaps.toArray(inputBitmaps);
        TIFFImageWriterParameters parameters = TIFFImageWriterParameters.defaultParameters();
        boolean result = writeTIFF(inputBitmaps, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /**
     * Writes and saves a combined TIFF file into 'targetFile' by using all images provided by
     * 'bitmaps'. The pages of the resulting multi-page file will be binarized, which means:
     * the resulting TIFF image file will consist of (black or white) pixels only.
     *
     * @param bitmaps the list of bitmaps to be fed into one combined and binarized output file
     * @param targetFile the output file to take the combined TIFF data
     * @return <code>true</code> if writing the TIFF file was successful; <code>false</code> otherwise
     * @deprecated Please use {@link #writeTIFFFromImages(Bitmap[], File, TIFFImageWriterParameters)} instead.
     */
    @Deprecated
    public boolean writeBinarizedMultiPageTIFFFromBitmapList(List<Bitmap> bitmaps, File targetFile) {
        Bitmap[] inputBitmaps = new Bitmap[bitmaps.size()];
        inputBitmaps = bitmaps.toArray(inputBitmaps);
        TIFFImageWriterParameters parameters = TIFFImageWriterParameters.defaultParametersForBinaryImages();
        boolean result = writeTIFF(inputBitmaps, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /** Writes a combined multi-page TIFF file from the given image files.
     * @deprecated Please use {@link #writeTIFFFromFiles(List, File, TIFFImageWriterParameters)} instead.
     */
    @Deprecated
    public boolean writeMultiPageTIFFFromFileList(List<File> image_files, File targetFile) {
        // Same path conversion as writeTIFFFromFiles, but with fixed default parameters.
        List<String> image_file_strings = new ArrayList<>();
        for (File file : image_files) {
            image_file_strings.add(file.getPath());
        }

        String[] image_file_strings_array = new String[image_file_strings.size()];
        image_file_strings_array = image_file_strings.toArray(image_file_strings_array);
        TIFFImageWriterParameters parameters = TIFFImageWriterParameters.defaultParameters();
        boolean result = writeTIFFFromFilePaths(image_file_strings_array, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }

    /** Writes a combined binarized multi-page TIFF file from the given image files.
     * Binarized multipage file means: the resulting TIFF image file will consist of
     * (black or white) pixels only.
     * @deprecated Please use {@link #writeTIFFFromFiles(List, File, TIFFImageWriterParameters)} instead.
     */
    @Deprecated
    public boolean writeBinarizedMultiPageTIFFFromFileList(List<File> image_files, File targetFile) {
        List<String> image_file_strings = new ArrayList<>();
        for (File file : image_files) {
            image_file_strings.add(file.getPath());
        }

        String[] image_file_strings_array = new String[image_file_strings.size()];
        image_file_strings_array = image_file_strings.toArray(image_file_strings_array);
        // The binary-image defaults are the only difference from writeMultiPageTIFFFromFileList.
        TIFFImageWriterParameters parameters = TIFFImageWriterParameters.defaultParametersForBinaryImages();
        boolean result = writeTIFFFromFilePaths(image_file_strings_array, targetFile.getPath(), parameters);
        if (result) {
            Log.d("TIFFWriter", "TIFF file saved: " + targetFile.getPath());
        } else {
            Log.d("TIFFWriter", "TIFF file save failed.");
        }
        return result;
    }
}
