/*
 * Carries out the file and PDF bridge requests. invoke launches the document picker for kinds 1
 * and 5, or hands this object to run, which calls call and answers the page under NAMES[kind].
 * call handles splitting, saving, sharing, text pages and printing itself. Every other kind builds
 * one PDF through fill into a PdfWriter. The static helpers resolve paths under the app's files
 * directory, render PDF pages, write JPEGs and copy into Downloads, and UiFileAction reuses them
 * too.
 */
package unnamed;

import android.content.*;
import android.graphics.*;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.*;
import android.print.*;
import android.provider.MediaStore;
import android.text.*;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.evletra.docscanner.MainActivity;

import java.io.*;
import java.util.*;
import java.util.concurrent.Callable;

import org.json.*;

/** File and PDF bridge calls by kind (JsBridge), resolved under the method's name; and the steps all these actions share. */
public final class UiFileOpAction implements UiCallback, Callable<Map<String, ?>> {
    /**
     * Indexed by kind, so a new kind needs its name at the matching position. Kinds 1 and 5 have
     * entries but never reach run.
     */
    static final String[] NAMES = {"scan", "filePick", "videoBuild", "pdfSplit", "pdfSaveAll", "filePickMany",
            "pdfShareAll", "pdfBuild", "imagesMerge", "pdfNumber", "imageBuild", "makePdf", "pdfHandout", "printPdf"};
    final JsBridge bridge;
    /**
     * Their meaning depends on kind. For kind 3, a is the source PDF and b the output folder. For
     * kind 10, a is the output path and b the text.
     */
    final String a, b;
    final int kind;

    public UiFileOpAction(JsBridge bridge, String a, String b, int kind) {
        this.bridge = bridge;
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        MainActivity act = bridge.activity;
        if (kind == 1 || kind == 5) {
            // Picker results come back later through the activity, so the callback id and kind are
            // stored there first.
            act.pendingCallbackId = b;
            act.pendingRequestCode = kind;
            // "pdf" and "image" narrow the MIME filter, and any other value of a allows all types.
            act.documentPickerLauncher.launch(new String[]{"pdf".equals(a) ? "application/pdf" : "image".equals(a) ? "image/*" : "*/*"});
        } else {
            // Kinds 6 (share) and 13 (print) run where invoke runs. All other kinds go to the io
            // executor.
            run(act, NAMES[kind], this, kind != 6 && kind != 13);
        }
    }

    /** Runs job (on the io thread if io) and resolves its result, if any, or {error} as id. */
    static void run(MainActivity act, String id, Callable<Map<String, ?>> job, boolean io) {
        if (io) {
            // Re-enters with io false on the executor, so both the job and the answer happen
            // there.
            act.ioExecutor.execute(() -> run(act, id, job, false));
            return;
        }
        Map<String, ?> r;
        try {
            // Any Throwable, errors included, becomes an error answer holding its toString(), for
            // example "java.io.FileNotFoundException: missing file: x.pdf".
            r = job.call();
        } catch (Throwable t) {
            r = Map.of("error", "" + t);
        }
        // A null result means no answer is sent, which is how share and print finish.
        if (r != null) act.resolveWebCallback(id, new JSONObject(r));
    }

    @Override
    public Map<String, ?> call() throws Exception {
        MainActivity act = bridge.activity;
        ArrayList<String> files = new ArrayList<>();
        switch (kind) {
            case 3:
                try (PdfRenderer r = open(act, a)) {
                    // Each page becomes its own one-page PDF named page-0.pdf, page-1.pdf, and so
                    // on in folder b. It is rendered at two pixels a point and written at scale
                    // .5, so the original page size in points is kept.
                    for (int i = 0; i < r.getPageCount(); i++) files.add(onePage(out(act, b + "/page-" + i + ".pdf"), page(r, i)));
                }
                return Map.of("files", files);
            case 4:
            case 6:
                // b is a JSON array of paths. A missing one throws and ends the call there, so for
                // kind 4 the earlier files may already be saved.
                JSONArray list = new JSONArray(b);
                ArrayList<Uri> uris = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    File f = in(act, list.getString(i));
                    // Kind 4 copies each file into a Downloads subfolder named by a, keeping the
                    // file's own name.
                    if (kind == 4) files.add(save(act, f, "Snapdoc/" + a, f.getName()));
                    // Every file gets a FileProvider Uri, even though only sharing uses the list.
                    uris.add(uri(act, f));
                }
                if (kind == 4) return Map.of("files", files);
                // a serves as both the subject and the chooser title.
                share(act, new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf")
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris), a);
                return null;
            case 10:
                Bitmap p = blank(1240, 1754); // A4 at 150 dpi
                Canvas c = new Canvas(p);
                c.translate(80, 80);
                TextPaint t = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                t.setTextSize(40);
                // Text is laid out 1080 px wide at 40 px type after an 80 px shift, so 80 + 1080 +
                // 80 = 1240 px fills the width. Text below the page bottom is cut off.
                StaticLayout.Builder.obtain(b, 0, b.length(), t, 1080).build().draw(c);
                return Map.of("path", jpeg(out(act, a), p));
            case 13:
                // The file is checked before printing starts, so a missing file is answered as an
                // error.
                File src = in(act, a);
                ((PrintManager) act.getSystemService(Context.PRINT_SERVICE)).print(b, new PrintDocumentAdapter() {
                    @Override
                    public void onLayout(PrintAttributes old, PrintAttributes now, CancellationSignal s, LayoutResultCallback cb, Bundle x) {
                        // b names both the print job and the document. Layout always reports
                        // changed content, and onWrite copies the file unchanged as all pages.
                        cb.onLayoutFinished(new PrintDocumentInfo.Builder(b).build(), true);
                    }

                    @Override
                    public void onWrite(PageRange[] pages, ParcelFileDescriptor dest, CancellationSignal s, WriteResultCallback cb) {
                        try {
                            MainCallback.pipe(new FileInputStream(src), new FileOutputStream(dest.getFileDescriptor()));
                            cb.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                        } catch (IOException e) {
                            cb.onWriteFailed(e.getMessage());
                        }
                    }
                }, null);
                return null;
        }
        // Kinds 0 and 8 take the output path from a. Kinds 2, 7, 9, 11 and 12 take it from b,
        // because a holds their source.
        File o = out(act, kind == 0 || kind == 8 ? a : b);
        int n = 0;
        try (PdfWriter w = new PdfWriter(o)) {
            fill(act, w);
            n = w.pages;
        } finally {
            // n is set only after fill returns, so the output is deleted after a failure partway
            // as well as when no page was written.
            if (n == 0) o.delete();
        }
        // Zero pages, such as a folder with no decodable pictures, is answered as an error saying
        // no pages.
        return n == 0 ? Map.of("error", "no pages") : Map.of("path", o.getPath(), "pages", n);
    }

    private void fill(Context act, PdfWriter w) throws Exception {
        if (kind == 0) {
            // Kind 0 reads b as a JSON array of image data URLs.
            for (Bitmap p : pictures(b)) add(w, p);
        } else if (kind == 2) { // a frame a second
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(in(act, a).getPath());
                String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // getFrameAtTime takes microseconds, hence t * 1000, so a 2500 ms video gives
                // frames at 0, 1000 and 2000 ms. A missing duration gives no pages.
                for (long t = 0; ms != null && t < Long.parseLong(ms); t += 1000) add(w, r.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST));
            } finally {
                // The retriever is released even when reading fails.
                r.release();
            }
        } else if (kind == 8) { // the picture files in folder b, by name
            File[] list = file(act, b).listFiles();
            if (list == null) throw new FileNotFoundException("missing folder: " + b);
            // Files sort by path string, so "img10" comes before "img2".
            Arrays.sort(list);
            for (File f : list) add(w, BitmapFactory.decodeFile(f.getPath())); // null (skipped) for other files
        } else { // 7 redrawn, 9 numbered, 11 several joined, 12 two pages a sheet
            // Only kind 11 reads a as a JSON list of paths. The others wrap the single path in a
            // one-element list.
            JSONArray src = kind == 11 ? new JSONArray(a) : new JSONArray().put(a);
            Bitmap sheet = null;
            for (int s = 0; s < src.length(); s++) {
                try (PdfRenderer r = open(act, src.getString(s))) {
                    int n = r.getPageCount();
                    for (int i = 0; i < n; i++) {
                        Bitmap p = page(r, i);
                        if (kind == 9) {
                            Paint t = new Paint(Paint.ANTI_ALIAS_FLAG);
                            // The number is 1/40 of the page height and centred 97.5% of the way
                            // down. On a 1684 px tall page it is about 42 px high at y ≈ 1642,
                            // reading for example "3 / 10".
                            t.setTextSize(p.getHeight() / 40f);
                            t.setTextAlign(Paint.Align.CENTER);
                            new Canvas(p).drawText((i + 1) + " / " + n, p.getWidth() / 2f, p.getHeight() * .975f, t);
                        } else if (kind == 12) {
                            // Each even page starts a new white sheet twice its width, and its
                            // partner is stretched to the same half-size. Pairing restarts in each
                            // source file.
                            if (i % 2 == 0) sheet = blank(p.getWidth() * 2, p.getHeight());
                            // x is 0 for even pages and half the sheet width for odd pages.
                            int x = i % 2 * sheet.getWidth() / 2;
                            new Canvas(sheet).drawBitmap(p, null, new Rect(x, 0, x + sheet.getWidth() / 2, sheet.getHeight()), null);
                            // After an even page, the loop waits for its partner unless that page
                            // is the last. An odd-length PDF therefore ends with a half-empty
                            // sheet.
                            if (i % 2 == 0 && i + 1 < n) continue;
                            p = sheet;
                        }
                        // Scale .5 undoes the two-pixels-a-point rendering, so kinds 7, 9 and 11
                        // keep the source page size. A kind 12 sheet is two pages wide.
                        w.addPage(p, .5f);
                    }
                }
            }
        }
    }

    static File file(Context c, String p) {
        File f = new File(p);
        // Relative paths are resolved under the app's files directory, and absolute ones are used
        // as given.
        return f.isAbsolute() ? f : new File(c.getFilesDir(), p);
    }

    static File in(Context c, String p) throws IOException {
        File f = file(c, p);
        // Throws for a directory as well as for a missing path, since isFile is false for both.
        if (!f.isFile()) throw new FileNotFoundException("missing file: " + p);
        return f;
    }

    static File out(Context c, String p) {
        File f = file(c, p);
        // The parent is never null, because relative paths are placed under the files directory.
        // Missing folders are created before writing.
        f.getParentFile().mkdirs();
        return f;
    }

    static PdfRenderer open(Context c, String p) throws IOException {
        // The file must exist as a regular file, and it is opened read-only.
        return new PdfRenderer(ParcelFileDescriptor.open(in(c, p), ParcelFileDescriptor.MODE_READ_ONLY));
    }

    static Bitmap blank(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // White fill keeps transparent PDF areas white after JPEG compression, which drops alpha.
        b.eraseColor(Color.WHITE);
        return b;
    }

    /** Page i drawn on white at two pixels a point. */
    static Bitmap page(PdfRenderer r, int i) {
        try (PdfRenderer.Page p = r.openPage(i)) {
            // A 595 x 842 pt page gives a 1190 x 1684 px bitmap.
            Bitmap b = blank(p.getWidth() * 2, p.getHeight() * 2);
            p.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return b;
        }
    }

    /** A picture as a page, its longer side at most an A4 height (842 pt). */
    static void add(PdfWriter w, Bitmap b) throws IOException {
        // A 3000 x 4000 px photo gets scale 842/4000 ≈ 0.21, about 631 x 842 pt. Smaller pictures
        // keep scale 1, one point per pixel, and a null bitmap adds nothing.
        if (b != null) w.addPage(b, Math.min(1f, 842f / Math.max(b.getWidth(), b.getHeight())));
    }

    static ArrayList<Bitmap> pictures(String json) throws Exception {
        ArrayList<Bitmap> out = new ArrayList<>();
        for (String d : JsBridge.parseDataUrls(new JSONArray(json))) {
            // Everything after the first comma is decoded as Base64. With no comma, indexOf gives
            // -1 and the whole string is decoded.
            byte[] b = Base64.decode(d.substring(d.indexOf(',') + 1), Base64.DEFAULT);
            // An undecodable entry is stored as null, which still counts toward the check below.
            // add skips it later, so if all entries fail the PDF ends with no pages.
            out.add(BitmapFactory.decodeByteArray(b, 0, b.length));
        }
        if (out.isEmpty()) throw new IOException("no pictures");
        return out;
    }

    static String onePage(File o, Bitmap b) throws IOException {
        try (PdfWriter w = new PdfWriter(o)) {
            // Scale .5 matches the two-pixels-a-point rendering of page.
            w.addPage(b, .5f);
        }
        return o.getPath();
    }

    static String jpeg(File o, Bitmap b) throws IOException {
        try (FileOutputStream os = new FileOutputStream(o)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return o.getPath();
    }

    /** Copies src into the public Downloads/sub as name; returns where it went. */
    static String save(Context c, File src, String sub, String name) throws IOException {
        OutputStream os;
        String where;
        // On API 29 and up, a row is inserted into the shared Downloads collection. Older versions
        // write under the app's own external Downloads folder instead.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            // The MIME type is derived from the file name.
            v.put(MediaStore.MediaColumns.MIME_TYPE, MainActivity.getMimeType(name));
            v.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + sub);
            Uri uri = c.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, v);
            os = c.getContentResolver().openOutputStream(uri);
            where = uri.toString();
        } else {
            File f = new File(c.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), sub + "/" + name);
            f.getParentFile().mkdirs();
            os = new FileOutputStream(f);
            where = f.getPath();
        }
        // where is a content Uri string on API 29 and up, and a file path before that.
        MainCallback.pipe(new FileInputStream(src), os);
        return where;
    }

    static Uri uri(Context c, File f) {
        // getUriForFile throws IllegalArgumentException when f lies outside the paths the provider
        // exposes.
        return FileProvider.getUriForFile(c, "com.evletra.docscanner.fileprovider", f);
    }

    static void share(Context c, Intent i, String subject) {
        // The read grant on the inner Intent lets the chosen app open the shared Uris.
        c.startActivity(Intent.createChooser(i.putExtra(Intent.EXTRA_SUBJECT, subject).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), subject));
    }
}
