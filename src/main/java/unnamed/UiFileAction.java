/*
 * Renders every page of a PDF to JPEG files on the io thread and answers "fileImage" with their
 * paths. A failure is answered as an error by UiFileOpAction.run.
 */
package unnamed;

import static unnamed.UiFileOpAction.*;

import android.graphics.pdf.PdfRenderer;

import java.util.*;

/** fileImage: page i of srcPdf -> outImgPrefix(startIndex + i).jpg. */
public final class UiFileAction implements UiCallback {
    final JsBridge bridge;
    final String srcPdf, outImgPrefix;
    final int startIndex;

    public UiFileAction(JsBridge bridge, String srcPdf, String outImgPrefix, int startIndex) {
        this.bridge = bridge;
        this.srcPdf = srcPdf;
        this.outImgPrefix = outImgPrefix;
        this.startIndex = startIndex;
    }

    @Override
    public void invoke() {
        run(bridge.activity, "fileImage", () -> {
            ArrayList<String> files = new ArrayList<>();
            try (PdfRenderer r = open(bridge.activity, srcPdf)) {
                // With startIndex 3 and prefix "out/p", a two-page PDF gives out/p3.jpg and
                // out/p4.jpg, drawn at two pixels a point.
                for (int i = 0; i < r.getPageCount(); i++) files.add(jpeg(out(bridge.activity, outImgPrefix + (startIndex + i) + ".jpg"), page(r, i)));
            }
            return Map.of("files", files);
        }, true);
    }
}
