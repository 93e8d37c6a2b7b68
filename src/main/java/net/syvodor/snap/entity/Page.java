/*
 * A mutable record: id and imageFile are fixed at construction, while optimization, polygon and
 * page size default to NONE, null and FROM_IMAGE and may be reassigned. TextRecognition reads
 * imageFile and pageSize.
 */
package net.syvodor.snap.entity;

import android.graphics.PointF;

import io.gallero.sdk.process.PDFPageSize;

import java.io.File;
import java.util.List;

/**
 * A page image for OCR, with its optimization, document polygon and PDF page size.
 */
public class Page {
    public final String id;
    public final File imageFile;
    public OptimizationType optimizationType = OptimizationType.NONE;
    public List<PointF> polygon;
    public PDFPageSize pageSize = PDFPageSize.FROM_IMAGE;

    public Page(String id, File imageFile) {
        this.id = id;
        this.imageFile = imageFile;
    }
}
