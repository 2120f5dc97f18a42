/*
 * Streams a PDF to a file in one pass. The constructor writes the header and reserves object
 * numbers 1 and 2. Each addPage appends three objects, and close fills in the page tree and
 * catalog, then the cross-reference table and trailer. pos counts the bytes written, so each
 * object's start offset is exact. Call addPage any number of times, then close once.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.*;
import java.util.ArrayList;
import java.util.Locale;

/** Minimal PDF writer: each page is one JPEG image (DCTDecode) filling the page. */
public final class PdfWriter implements Closeable {
    private final OutputStream os;
    private final ArrayList<Integer> offsets = new ArrayList<>(); // object n starts at offsets[n - 1]
    private String kids = "";
    private int pos;
    public int pages;

    public PdfWriter(File file) throws IOException {
        os = new BufferedOutputStream(new FileOutputStream(file));
        put("%PDF-1.4\n");
        offsets.add(0); // 1 (page tree) and 2 (catalog) are written on close
        offsets.add(0);
    }

    /** Adds a page of the picture's size times scale, in points. */
    public void addPage(Bitmap b, float scale) throws IOException {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, jpg);
        // offsets holds one entry per object so far, so the first page is object 3, its content
        // stream 4 and its image 5. The next page then starts at object 6.
        int n = offsets.size() + 1;
        // A 1000 x 1414 px bitmap at scale .5 gives a 500.0 x 707.0 pt page, and cm stretches the
        // unit-square image over it.
        String w = "" + b.getWidth() * scale, h = "" + b.getHeight() * scale, c = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
        obj("<< /Type /Page /Parent 1 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 " + (n + 2)
                + " 0 R >> >> /Contents " + (n + 1) + " 0 R >>", null);
        // c.length() equals the byte count because put writes ISO-8859-1, one byte per char.
        obj("<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream", null);
        obj("<< /Type /XObject /Subtype /Image /Width " + b.getWidth() + " /Height " + b.getHeight()
                + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpg.size() + " >>\nstream\n", jpg);
        kids += n + " 0 R ";
        pages++;
    }

    @Override
    public void close() throws IOException {
        offsets.set(0, pos);
        put("1 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>\nendobj\n");
        offsets.set(1, pos);
        put("2 0 obj\n<< /Type /Catalog /Pages 1 0 R >>\nendobj\n");
        // size counts entry 0, the free-list head written next, plus one entry for each object.
        int xref = pos, size = offsets.size() + 1;
        put("xref\n0 " + size + "\n0000000000 65535 f \n");
        // Each entry is exactly 20 bytes, and the offset is zero-padded to ten digits. Locale.ROOT
        // keeps those digits ASCII.
        for (int o : offsets) put(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        put("trailer\n<< /Size " + size + " /Root 2 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        os.close();
    }

    private void obj(String head, ByteArrayOutputStream data) throws IOException {
        offsets.add(pos);
        put(offsets.size() + " 0 obj\n" + head);
        if (data != null) {
            data.writeTo(os);
            // The JPEG bytes bypass put, so pos is advanced by hand to keep later offsets right.
            pos += data.size();
            put("\nendstream");
        }
        put("\nendobj\n");
    }

    private void put(String s) throws IOException {
        os.write(s.getBytes("ISO-8859-1"));
        pos += s.length();
    }
}
