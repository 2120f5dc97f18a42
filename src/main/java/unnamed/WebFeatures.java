/*
 * Answers feature queries by name: true for exactly two names and false for every other; a null
 * name throws.
 */
package unnamed;

public final class WebFeatures {
    // PRERASTER is platform API 23; ScriptInjector gives DOCUMENT_START_SCRIPT
    public static boolean isSupported(String feature) {
        return feature.equals("OFF_SCREEN_PRERASTER") || feature.equals("DOCUMENT_START_SCRIPT");
    }
}
