// Stand-in for the SDK's native engine (TIFF part; shadows TIFFWriter's native methods under Robolectric).
package engine;

import android.graphics.Bitmap;

import io.gallero.tiffwriter.TIFFWriter;
import io.gallero.tiffwriter.model.TIFFImageWriterParameters;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native engine (TIFF part): answers TIFFWriter's native methods by writing
 * the pages with the JDK's TIFF ImageIO writer, LZW-compressed in colour or, binarized,
 * black-and-white with CCITT T.6. Registered in robolectric.properties.
 */
@Implements(value = TIFFWriter.class, isInAndroidSdk = false)
public class ShadowTIFFWriter {

    @Implementation
    protected static boolean writeTIFF(Bitmap[] bitmaps, String targetFileName, TIFFImageWriterParameters parameters) {
        List<BufferedImage> pages = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            if (bitmap == null) {
                return false;
            }
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, width, height, pixels, 0, width);
            pages.add(image);
        }
        return write(pages, targetFileName, parameters);
    }

    @Implementation
    protected static boolean writeTIFFFromFilePaths(String[] imageFileNames, String targetFileName, TIFFImageWriterParameters parameters) {
        List<BufferedImage> pages = new ArrayList<>();
        try {
            for (String name : imageFileNames) {
                BufferedImage image = ImageIO.read(new File(name));
                if (image == null) {
                    return false;
                }
                pages.add(image);
            }
        } catch (IOException e) {
            return false;
        }
        return write(pages, targetFileName, parameters);
    }

    private static boolean write(List<BufferedImage> pages, String targetFileName, TIFFImageWriterParameters parameters) {
        if (pages.isEmpty()) {
            return false;
        }
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("tiff");
        ImageWriter writer = writers.next();
        File target = new File(targetFileName);
        target.delete();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(target)) {
            writer.setOutput(out);
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionType(parameters.binarized ? "CCITT T.6" : "LZW");
            writer.prepareWriteSequence(null);
            for (BufferedImage page : pages) {
                writer.writeToSequence(new IIOImage(parameters.binarized ? binarize(page) : page, null, null), param);
            }
            writer.endWriteSequence();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            writer.dispose();
        }
    }

    /** Black where the luminance is below half, white elsewhere. */
    private static BufferedImage binarize(BufferedImage image) {
        BufferedImage binary = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                binary.setRGB(x, y, Luminance.of(image.getRGB(x, y)) < 128 ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return binary;
    }
}
