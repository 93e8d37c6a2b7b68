package net.syvodor.snap.process;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.inject.Inject;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.ITesseract;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;
import net.sourceforge.tess4j.util.PdfUtilities;
import net.syvodor.snap.blob.BlobManager;
import net.syvodor.snap.entity.Document;
import net.syvodor.snap.entity.Language;
import net.syvodor.snap.entity.Page;
import net.syvodor.snap.util.pdf.PdfUtils;

/**
 * OCR of pages through Tesseract, with the traineddata files in BlobManager's OCR blobs directory.
 * The PDF variant also writes a searchable PDF, one page per image sized by the page's PDFPageSize,
 * named after the document, in the app's documents directory.
 */
public class TextRecognition {

    private final BlobManager blobManager;
    private final Context context;

    @Inject
    public TextRecognition(BlobManager blobManager, Context context) {
        this.blobManager = blobManager;
        this.context = context;
    }

    public Recognition withoutPDF(List<Page> pages, Set<Language> languages) {
        return new Recognition(null, pages, languages);
    }

    public Recognition withPDF(Document document, List<Page> pages, Set<Language> languages) {
        return new Recognition(document, pages, languages);
    }

    /**
     * One prepared recognition run; an empty language set reads with every installed language.
     */
    public class Recognition {
        private final Document document;
        private final List<Page> pages;
        private final Set<Language> languages;

        Recognition(Document document, List<Page> pages, Set<Language> languages) {
            this.document = document;
            this.pages = pages;
            this.languages = languages;
        }

        public OcrResult recognize() throws IOException {
            Tesseract tesseract = new Tesseract();
            tesseract.setDatapath(blobManager.getOcrBlobsDirectory().getPath());
            List<String> codes = new ArrayList<>();
            for (Language language : languages.isEmpty() ? blobManager.getAllLanguagesWithAvailableOcrBlobs() : languages) {
                codes.add(language.code);
            }
            tesseract.setLanguage(String.join("+", codes));
            StringBuilder text = new StringBuilder();
            try {
                if (document == null) {
                    for (Page page : pages) {
                        text.append(tesseract.doOCR(page.imageFile));
                    }
                    return new OcrResult(text.toString(), null);
                }
                return recognizeWithPdf(tesseract, text);
            } catch (TesseractException e) {
                throw new IOException("OCR failed", e);
            }
        }

        private OcrResult recognizeWithPdf(Tesseract tesseract, StringBuilder text) throws IOException, TesseractException {
            File work = Files.createTempDirectory(context.getCacheDir().toPath(), "ocr").toFile();
            try {
                File[] pagePdfs = new File[pages.size()];
                for (int i = 0; i < pages.size(); i++) {
                    Page page = pages.get(i);
                    BufferedImage image = ImageIO.read(page.imageFile);
                    if (image == null) {
                        throw new IOException("Cannot read image " + page.imageFile);
                    }
                    // The page size sets the resolution: the image spans the page's width.
                    RectF bounds = PdfUtils.calculatePageBounds(page.pageSize, new Rect(0, 0, image.getWidth(), image.getHeight()), 0);
                    tesseract.setVariable("user_defined_dpi", String.valueOf(Math.round(image.getWidth() * 72f / bounds.width())));
                    String base = new File(work, "page" + i).getPath();
                    tesseract.createDocumentsWithResults(image, page.imageFile.getName(), base,
                            Arrays.asList(ITesseract.RenderedFormat.PDF, ITesseract.RenderedFormat.TEXT), ITessAPI.TessPageIteratorLevel.RIL_WORD);
                    text.append(new String(Files.readAllBytes(new File(base + ".txt").toPath()), "UTF-8"));
                    pagePdfs[i] = new File(base + ".pdf");
                }
                File documents = new File(context.getFilesDir(), "documents");
                if (!documents.isDirectory() && !documents.mkdirs()) {
                    throw new IOException("Cannot create " + documents);
                }
                File pdf = new File(documents, document.name);
                PdfUtilities.mergePdf(pagePdfs, pdf);
                return new OcrResult(text.toString(), pdf);
            } finally {
                for (File file : work.listFiles()) {
                    file.delete();
                }
                work.delete();
            }
        }
    }
}
