// Robolectric stand-in for android.graphics.pdf.PdfRenderer, which has no natives under Robolectric:
// page count and sizes come from the file's /MediaBox entries; a page that is one JPEG image (as
// PdfWriter writes them) renders that picture, any other page renders white.
package unnamed;

import android.graphics.*;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer real;
    private ParcelFileDescriptor input;
    private final ArrayList<float[]> sizes = new ArrayList<>();
    private final ArrayList<byte[]> images = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor pfd) throws IOException {
        input = pfd;
        byte[] d = new FileInputStream(pfd.getFileDescriptor()).readAllBytes();
        String s = new String(d, "ISO-8859-1");
        if (!s.startsWith("%PDF-")) throw new IOException("file not in PDF format");
        Matcher m = Pattern.compile("/MediaBox \\[0 0 ([\\d.]+) ([\\d.]+)]").matcher(s);
        while (m.find()) sizes.add(new float[]{Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2))});
        m = Pattern.compile("/DCTDecode /Length (\\d+) >>\nstream\n").matcher(s);
        while (m.find()) images.add(Arrays.copyOfRange(d, m.end(), m.end() + Integer.parseInt(m.group(1))));
    }

    @Implementation
    protected int getPageCount() {
        return sizes.size();
    }

    /**
     * The platform throws IllegalArgumentException for a bad index and IllegalStateException while
     * another page is open. Here a bad index gives IndexOutOfBoundsException, and several pages
     * may be open at once.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        PdfRenderer.Page p = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        PageShadow s = Shadow.extract(p);
        s.size = sizes.get(index);
        s.jpeg = images.size() == sizes.size() ? images.get(index) : null;
        return p;
    }

    @Implementation
    protected void close() throws IOException {
        input.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class PageShadow {
        float[] size;
        byte[] jpeg;

        @Implementation
        protected void __constructor__(PdfRenderer r, int index) {
        }

        @Implementation
        protected int getWidth() {
            return (int) size[0];
        }

        @Implementation
        protected int getHeight() {
            return (int) size[1];
        }

        /**
         * clip, transform and mode are ignored here; the platform applies them, and stretches the
         * page over the whole bitmap only when transform is null.
         */
        @Implementation
        protected void render(Bitmap dest, Rect clip, Matrix transform, int mode) {
            dest.eraseColor(Color.WHITE);
            if (jpeg != null) {
                Bitmap b = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                new Canvas(dest).drawBitmap(b, null, new Rect(0, 0, dest.getWidth(), dest.getHeight()), null);
            }
        }

        @Implementation
        protected void close() {
        }
    }
}
