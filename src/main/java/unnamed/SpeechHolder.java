/*
 * Static state only. The private constructor prevents instances, and the fields start as null and
 * false.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

/** The one TextToSpeech engine of the app; MainActivity.onDestroy releases it. */
public final class SpeechHolder {
    public static TextToSpeech tts;
    public static boolean ready;

    private SpeechHolder() {
    }
}
