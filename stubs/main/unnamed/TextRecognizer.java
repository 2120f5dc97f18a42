// Stand-in for the on-device ML text recognizer (an ML service not served here): it finds no text
// ("") unless a test sets the answer.
package unnamed;

import android.graphics.Bitmap;

public final class TextRecognizer {
    public static String answer = "";

    public static String process(Bitmap picture) {
        return answer;
    }
}
