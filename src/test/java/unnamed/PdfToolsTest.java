/*
 * Drives the app's JavaScript bridge under Robolectric through PDF, image, video, print, share,
 * speech and OCR calls. Each test then checks both the JSON the call hands back to the page and
 * the files it leaves behind. Every test starts a fresh app in start, feeds it solid-colour JPEGs
 * from jpeg and pic, and names files relative to the activity through f. Each bridge call must be
 * followed by res for its id before the next call, because res waits for the background work and
 * reads only the last script sent to the page. pdf then reopens an output file and checks its
 * pages, size and colour.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.print.*;
import android.util.Base64;

import com.evletra.docscanner.MainActivity;

import java.io.*;
import java.nio.file.Files;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {
    StartedApp app;
    MainActivity act;
    JsBridge js;

    @Before
    public void start() throws Exception {
        app = new StartedApp();
        act = app.activity;
        js = app.bridge;
    }

    /**
     * This is also the wait: even where the result is not read, calling it lets the background
     * work finish before an output file is checked.
     */
    JSONObject res(String id) throws Exception {
        return app.result(id);
    }

    /**
     * Resolves a relative name the same way as the names given to the bridge, so the path the scan
     * result reports equals f("s/scan.pdf").getPath().
     */
    File f(String name) {
        return UiFileOpAction.file(act, name);
    }

    /**
     * One solid colour at quality 95, so every pixel of the decoded picture stays close to that
     * colour.
     */
    static byte[] jpeg(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 95, o);
        return o.toByteArray();
    }

    /**
     * Flag 2 is Base64.NO_WRAP, which keeps the data URL on one line; the surrounding quotes make
     * it a ready JSON string for the bridge's array arguments.
     */
    static String pic(int w, int h, int color) {
        return "\"data:image/jpeg;base64," + Base64.encodeToString(jpeg(w, h, color), 2) + "\"";
    }

    /** Checks a PDF: its page count, first page size (w x h points) and colour. */
    void pdf(String name, int pages, int w, int h, int color) throws Exception {
        // The raw header is checked first, so a file that is not a PDF fails here with a plain
        // assertion rather than inside the renderer.
        assertTrue(new String(Files.readAllBytes(f(name).toPath())).startsWith("%PDF-"));
        try (PdfRenderer r = UiFileOpAction.open(act, name)) {
            Bitmap p = UiFileOpAction.page(r, 0);
            // The first page's bitmap must be twice its size in points each way: an 842 x 421 pt
            // page gives 1684 x 842. Count and size are joined into one string so one failure
            // message shows both.
            assertEquals(pages + ":" + w * 2 + "x" + h * 2, r.getPageCount() + ":" + p.getWidth() + "x" + p.getHeight());
            // The sample point (w/2, h) is the centre of the 2w x 2h bitmap, e.g. (421, 421) for
            // the scan. The 0xe0e0e0 mask drops alpha and the low five bits of each channel, so
            // JPEG loss does not break the match.
            assertEquals(color & 0xe0e0e0, p.getPixel(w / 2, h) & 0xe0e0e0);
        }
    }

    @Test
    public void buildsPdfs() throws Exception {
        // Here the picture sits under an img key, while pageTools passes bare data URL strings;
        // both forms are accepted. The 1684 x 842 picture must land on an 842 x 421 pt page.
        js.scan("s/scan.pdf", "[{\"img\": " + pic(1684, 842, Color.RED) + "}]");
        assertEquals(f("s/scan.pdf").getPath(), res("scan").getString("path"));
        pdf("s/scan.pdf", 1, 842, 421, Color.RED); // fitted to 842 pt
        // b.jpg is written before a.jpg, yet the merged PDF must open with the green 300 x 150
        // picture, so page order does not follow write order. Each page takes its picture's pixel
        // size in points.
        Files.write(f("s/b.jpg").toPath(), jpeg(100, 200, Color.BLUE));
        Files.write(f("s/a.jpg").toPath(), jpeg(300, 150, Color.GREEN));
        js.imagesMerge("m.pdf", "s");
        res("imagesMerge");
        pdf("m.pdf", 2, 300, 150, Color.GREEN);
        String video = f("v.mp4").getPath();
        // One byte is enough, since the metadata retriever shadow answers by the registered path,
        // not from the file's content.
        Files.write(f("v.mp4").toPath(), new byte[1]);
        ShadowMediaMetadataRetriever.addMetadata(video, 9, "2500"); // duration
        byte[] j = jpeg(160, 90, Color.BLUE);
        // Frames sit at 0, 1 and 2 s, keyed in microseconds; with a 2500 ms duration the PDF must
        // have exactly these three pages.
        for (int s = 0; s < 3; s++) ShadowMediaMetadataRetriever.addFrame(video, s * 1000000L, BitmapFactory.decodeByteArray(j, 0, j.length));
        js.videoBuild("v.mp4", "v.pdf");
        res("videoBuild");
        pdf("v.pdf", 3, 160, 90, Color.BLUE);
        // Two pages from m.pdf plus one from the scan make three.
        js.makePdf("[\"m.pdf\", \"s/scan.pdf\"]", "all.pdf");
        assertEquals(3, res("makePdf").getInt("pages"));
    }

    @Test
    public void pageTools() throws Exception {
        // Three pages: a red landscape, a blue portrait and a green landscape picture, each 400 x
        // 300 or 300 x 400 pixels.
        js.scan("s.pdf", "[" + pic(400, 300, Color.RED) + "," + pic(300, 400, Color.BLUE) + "," + pic(400, 300, Color.GREEN) + "]");
        res("scan");
        js.pdfBuild("s.pdf", "b.pdf");
        pdf(res("pdfBuild").getString("path"), 3, 400, 300, Color.RED);
        js.pdfNumber("s.pdf", "n.pdf");
        assertEquals(3, res("pdfNumber").getInt("pages"));
        js.pdfHandout("s.pdf", "h.pdf"); // the last sheet half empty
        assertEquals(2, res("pdfHandout").getInt("pages"));
        // Sheets are 800 x 300 pt with two pages side by side. The sample at (400, 300) of the
        // 1600 x 600 bitmap lies mid-left-half, on the red first page.
        pdf("h.pdf", 2, 800, 300, Color.RED);
        js.pdfSplit("s.pdf", "split");
        assertEquals(3, res("pdfSplit").getJSONArray("files").length());
        // page-1.pdf holds the blue second page, so split names count from zero.
        pdf("split/page-1.pdf", 1, 300, 400, Color.BLUE);
        // Index 2 picks the green third page; the result lists a picture first and a one-page PDF
        // second.
        js.pdfPage("s.pdf", "img", 2, "one");
        JSONArray files = res("pdfPage").getJSONArray("files");
        assertEquals(Color.GREEN & 0xe0e0e0, BitmapFactory.decodeFile(files.getString(0)).getPixel(9, 9) & 0xe0e0e0);
        pdf(files.getString(1), 1, 400, 300, Color.GREEN);
        js.fileImage("s.pdf", "shot", 5);
        // The third of three files must end in shot7.jpg, so numbering starts at the given 5.
        assertTrue(res("fileImage").getJSONArray("files").getString(2).endsWith("shot7.jpg"));
        js.imageBuild("t.jpg", "Hello");
        // Only the picture's height is pinned, at 1754 pixels.
        assertEquals(1754, BitmapFactory.decodeFile(res("imageBuild").getString("path")).getHeight());
    }

    @Test
    public void errorsResolveInsteadOfCrashing() throws Exception {
        // An empty picture list must resolve with an error and must not leave a partial x.pdf
        // behind.
        js.scan("x.pdf", "[]");
        assertTrue(res("scan").has("error"));
        assertFalse(f("x.pdf").exists());
        // The error text must name the missing file.
        js.pdfPage("no.pdf", "i", 0, "o");
        assertTrue(res("pdfPage").getString("error").contains("no.pdf"));
        js.printPdf("no.pdf", "job");
        assertTrue(res("printPdf").has("error"));
    }

    /**
     * Replaces PrintManager.print so no print dialog runs: it records the job name and returns
     * null, and the print call must still resolve.
     */
    @Implements(PrintManager.class)
    public static class PrintShadow {
        static String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter a, PrintAttributes attrs) {
            job = name;
            return null;
        }
    }

    @Test
    @Config(shadows = PrintShadow.class)
    public void savesSharesPrintsAndPicks() throws Exception {
        // Content is never checked in this test; one byte is enough for the files to exist.
        Files.write(f("a.pdf").toPath(), new byte[1]);
        Files.write(f("b.pdf").toPath(), new byte[1]);
        js.pdfSave("a.pdf", "Saved", "R.pdf");
        res("pdfSave");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        js.pdfSaveAll("trip", "[\"a.pdf\", \"b.pdf\"]");
        res("pdfSaveAll");
        String saved = "";
        // relative_path and _display_name are the MediaStore column names. Each insert is appended
        // as path/name plus a space, hence the trailing space in the expected string.
        for (ShadowContentResolver.InsertStatement i : shadowOf(act.getContentResolver()).getInsertStatements()) {
            saved += i.getContentValues().get("relative_path") + "/" + i.getContentValues().get("_display_name") + " ";
        }
        // Order matters: the single save comes first, then the batch under a trip subfolder in
        // list order.
        assertEquals("Download/Snapdoc/R.pdf Download/Snapdoc/trip/a.pdf Download/Snapdoc/trip/b.pdf ", saved);
        js.pdfShare("Subject", "a.pdf", "Body");
        // The share intent is wrapped in a chooser, so the inner intent is read from its
        // EXTRA_INTENT.
        Intent i = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("content://com.evletra.docscanner.fileprovider/files/a.pdf Subject Body", i.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)
                + " " + i.getStringExtra(Intent.EXTRA_SUBJECT) + " " + i.getStringExtra(Intent.EXTRA_TEXT));
        js.pdfShareAll("Trip", "[\"a.pdf\", \"b.pdf\"]");
        i = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The expected string is the action, the subject and the stream count run together: both
        // files must go in one send.
        assertEquals(Intent.ACTION_SEND_MULTIPLE + "Trip2", i.getAction() + i.getStringExtra(Intent.EXTRA_SUBJECT) + i.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).size());
        js.printPdf("a.pdf", "Job");
        assertEquals("Job", PrintShadow.job);
        js.filePickMany("image", "picked");
        i = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals("picked5image/*", act.pendingCallbackId + act.pendingRequestCode + i.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0]);
    }

    @Test
    public void speaksAndReadsText() throws Exception {
        // speak is called before the engine reports ready. After onInit(0), which is
        // TextToSpeech.SUCCESS, the text must have been spoken with language fr from the fr-FR
        // tag.
        js.speak("Hello", "fr-FR", "u1");
        ShadowTextToSpeech tts = shadowOf(SpeechHolder.tts);
        tts.getOnInitListener().onInit(0);
        assertEquals("Hello fr", tts.getLastSpokenText() + " " + tts.getCurrentLanguage().getLanguage());
        assertTrue(res("u1").getBoolean("done"));
        js.speak("Again", "", "u2"); // the ready engine speaks at once
        assertTrue(res("u2").getBoolean("done"));
        // The answer is static and shared, so it is reset before the assertion and a failure
        // cannot leave "Total" for later tests.
        TextRecognizer.answer = "Total";
        js.ocr("doc", "[" + pic(9, 9, 0) + "," + pic(9, 9, 0) + "]", "t/doc.txt");
        JSONObject r = res("ocr");
        TextRecognizer.answer = "";
        // Two pictures give the recognised text twice, joined by a blank line, and the result's
        // name echoes "doc".
        assertEquals("doc Total\n\nTotal", r.getString("name") + " " + new String(Files.readAllBytes(f("t/doc.txt").toPath())));
    }
}
