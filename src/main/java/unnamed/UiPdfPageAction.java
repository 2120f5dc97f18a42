/*
 * Renders one page of a template PDF into a bitmap and writes that bitmap twice, as a JPEG and as
 * a one-page PDF. Both output files are reported back through the shared run helper under the name
 * pdfPage.
 */
package unnamed;

import static unnamed.UiFileOpAction.*;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;

import java.util.*;

/** pdfPage: page index -> imgDir/page-index.jpg and outDir/page-index.pdf. */
public final class UiPdfPageAction implements UiCallback {
    final int index;
    final JsBridge bridge;
    final String templatePdf, imgDir, outDir;

    public UiPdfPageAction(int index, JsBridge bridge, String templatePdf, String imgDir, String outDir) {
        this.index = index;
        this.bridge = bridge;
        this.templatePdf = templatePdf;
        this.imgDir = imgDir;
        this.outDir = outDir;
    }

    @Override
    public void invoke() {
        run(bridge.activity, "pdfPage", () -> {
            // try-with-resources closes the renderer even when rendering or writing fails.
            try (PdfRenderer r = open(bridge.activity, templatePdf)) {
                Bitmap p = page(r, index);
                // For index 3 this gives "/page-3", so the outputs are imgDir/page-3.jpg and
                // outDir/page-3.pdf.
                String name = "/page-" + index;
                return Map.of("files", List.of(jpeg(out(bridge.activity, imgDir + name + ".jpg"), p), onePage(out(bridge.activity, outDir + name + ".pdf"), p)));
            }
        }, true);
    }
}
