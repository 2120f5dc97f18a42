/*
 * Exposes methods for page script to call through a WebView on the activity it wraps. Most calls
 * do no work here; they pack their arguments into a Ui* action object and queue it with runOnUi,
 * so it runs on the activity's UI thread. A few calls answer at once: saveImage writes a base64
 * data URL to the picture gallery, haptic vibrates, and the others read settings, ad state or
 * screen insets. parseDataUrls is a static helper that keeps the data URLs from a JSON array.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every call here goes through this one activity, for its UI thread, its application context and
 * its inset fields.
 */
public final class JsBridge {
    public final MainActivity activity;

    public JsBridge(MainActivity a) {
        activity = a;
    }

    public final void runOnUi(UiCallback action) {
        activity.runOnUiThread(new UiRunnable(6, action));
    }

    /**
     * The application context lives longer than the activity, so preferences and system services
     * are read from it.
     */
    public final Context getAppContext() {
        return activity.getApplicationContext();
    }

    /* ---------- PDF ---------- */

    @JavascriptInterface
    public void scan(String pdfName, String img) {
        // Many calls share one action class and differ only in the integer given to its
        // constructor; keep each call's number as it is.
        runOnUi(new UiFileOpAction(this, pdfName, img, 0));
    }

    @JavascriptInterface
    public void pickImages(String pdfName) {
        runOnUi(new UiActionWithString(this, pdfName, 0));
    }

    @JavascriptInterface
    public void pickPhoto(String pdfName) {
        runOnUi(new UiActionWithString(this, pdfName, 10));
    }

    @JavascriptInterface
    public void capturePhoto(String pdfName) {
        runOnUi(new UiActionWithString(this, pdfName, 4));
    }

    @JavascriptInterface
    public void videoBuild(String videoName, String pdfName) {
        runOnUi(new UiFileOpAction(this, videoName, pdfName, 2));
    }

    @JavascriptInterface
    public void ocr(String pdfName, String imgs, String outputPdfPath) {
        // The integer comes first here, ahead of the bridge, unlike in UiFileOpAction.
        runOnUi(new UiSpeakAction(3, this, pdfName, imgs, outputPdfPath));
    }

    @JavascriptInterface
    public void imageBuild(String imgName, String text) {
        runOnUi(new UiFileOpAction(this, imgName, text, 10));
    }

    @JavascriptInterface
    public void pdfSave(String pdfName, String text, String output) {
        runOnUi(new UiSpeakAction(0, this, pdfName, text, output));
    }

    @JavascriptInterface
    public void pdfShare(String videoName, String pdfName, String video) {
        runOnUi(new UiSpeakAction(1, this, videoName, pdfName, video));
    }

    @JavascriptInterface
    public void pdfSaveAll(String scanName, String pdfName) {
        runOnUi(new UiFileOpAction(this, scanName, pdfName, 4));
    }

    @JavascriptInterface
    public void pdfShareAll(String scanName, String pdfName) {
        runOnUi(new UiFileOpAction(this, scanName, pdfName, 6));
    }

    @JavascriptInterface
    public void pdfSplit(String templatePdf, String outDir) {
        runOnUi(new UiFileOpAction(this, templatePdf, outDir, 3));
    }

    @JavascriptInterface
    public void pdfPage(String templatePdf, String imgDir, int index, String outDir) {
        // The page index is passed first, before the bridge and the paths.
        runOnUi(new UiPdfPageAction(index, this, templatePdf, imgDir, outDir));
    }

    @JavascriptInterface
    public void imagesMerge(String templatePdf, String outDir) {
        runOnUi(new UiFileOpAction(this, templatePdf, outDir, 8));
    }

    @JavascriptInterface
    public void pdfNumber(String pdfName1, String pdfName2) {
        runOnUi(new UiFileOpAction(this, pdfName1, pdfName2, 9));
    }

    @JavascriptInterface
    public void makePdf(String srcPdf, String outPdf) {
        runOnUi(new UiFileOpAction(this, srcPdf, outPdf, 11));
    }

    @JavascriptInterface
    public void pdfBuild(String srcPdf, String outPdf) {
        runOnUi(new UiFileOpAction(this, srcPdf, outPdf, 7));
    }

    @JavascriptInterface
    public void printPdf(String srcPdf, String outPdf) {
        runOnUi(new UiFileOpAction(this, srcPdf, outPdf, 13));
    }

    @JavascriptInterface
    public void pdfHandout(String srcPdf, String outPdf) {
        runOnUi(new UiFileOpAction(this, srcPdf, outPdf, 12));
    }

    /* ---------- Files ---------- */

    @JavascriptInterface
    public void filePick(String kind, String returnTo) {
        runOnUi(new UiFileOpAction(this, kind, returnTo, 1));
    }

    @JavascriptInterface
    public void filePickMany(String kind, String returnTo) {
        runOnUi(new UiFileOpAction(this, kind, returnTo, 5));
    }

    @JavascriptInterface
    public void fileImage(String srcPdf, String outImgPrefix, int startIndex) {
        // This action class takes the start index as its last argument, in place of a code.
        runOnUi(new UiFileAction(this, srcPdf, outImgPrefix, startIndex));
    }

    @JavascriptInterface
    public void exportFile(String srcPath, String targetName, String mimeType, String cbId) {
        // exportFile and shareImage share one action class; the final 0 or 1 tells them apart, and
        // the fourth string is the callback id in one and the share text in the other.
        runOnUi(new UiShareAction(this, srcPath, targetName, mimeType, cbId, 0));
    }

    @JavascriptInterface
    public void shareImage(String srcPath, String fileName, String mimeType, String text) {
        runOnUi(new UiShareAction(this, srcPath, fileName, mimeType, text, 1));
    }

    /**
     * Runs on the calling thread and returns only after the write, reporting success to the script
     * as a boolean.
     */
    @JavascriptInterface
    public boolean saveImage(String dataUrl, String baseName) {
        Context ctx = getAppContext();

        byte[] bytes;
        try {
            // Only the text after the first comma is used; the media type before it is never
            // checked, so PNG data is still stored under a .jpg name.
            int comma = dataUrl.indexOf(',');
            if (comma < 0) return false;

            // Bad base64 throws IllegalArgumentException, which the catch below turns into false.
            bytes = Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT);

            // A blank or missing name gets the default prefix; the millisecond time keeps names
            // distinct, e.g. baseName "scan" gives "scan_<millis>.jpg".
            String base = StringUtils.isBlank(baseName) ? "snapdoc" : baseName;
            long now = System.currentTimeMillis();
            String fileName = base + "_" + now + ".jpg";

            // API 29 added RELATIVE_PATH, so from there the image goes through MediaStore into a
            // subfolder of the shared Pictures collection.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Snapdoc");

                Uri uri = ctx.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the provider can't create the row, and then nothing is
                // written.
                if (uri == null) {
                    return false;
                }

                // try-with-resources closes the stream even if the write fails.
                try (OutputStream os = ctx.getContentResolver().openOutputStream(uri)) {
                    if (os != null) {
                        os.write(bytes);
                    }
                }
            } else {
                // Before API 29 the file goes into the app-specific Pictures folder, which needs
                // no storage permission.
                File dir = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Snapdoc");
                // noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
                File out = new File(dir, fileName);
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    fos.write(bytes);
                }
            }

            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /* ---------- OCR / Code ---------- */

    @JavascriptInterface
    public void scanCode(String returnTo) {
        runOnUi(new UiActionWithString(this, returnTo, 3));
    }

    @JavascriptInterface
    public void debugPickFile(String returnTo, String raw) {
        // Overload that takes two strings, with no action code.
        runOnUi(new UiActionWithString(this, returnTo, raw));
    }

    /* ---------- Share / Haptics / Status bar ---------- */

    @JavascriptInterface
    public void share(String text) {
        runOnUi(new UiActionWithString(this, text, 1));
    }

    @JavascriptInterface
    public void haptic(String kind) {
        // From API 31 the vibrator comes from VibratorManager; before that it comes straight from
        // the service.
        Vibrator vibrator;
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager vm = getAppContext().getSystemService(VibratorManager.class);
            vibrator = (vm == null) ? null : vm.getDefaultVibrator();
        } else {
            vibrator = getAppContext().getSystemService(Vibrator.class);
        }

        // Devices with no vibrator, or no service, return quietly.
        if (vibrator == null || !vibrator.hasVibrator()) return;

        VibrationEffect effect;
        // Unknown kinds get a short 10 ms pulse; "click" is 18 ms.
        switch (kind) {
            case "click":
                effect = VibrationEffect.createOneShot(18L, VibrationEffect.DEFAULT_AMPLITUDE);
                break;
            case "warn":
                // The arrays alternate off and on times in milliseconds, starting with no delay;
                // -1 plays the pattern once.
                effect = VibrationEffect.createWaveform(new long[]{0L, 40L, 60L, 40L}, -1);
                break;
            case "success":
                effect = VibrationEffect.createWaveform(new long[]{0L, 20L, 40L, 20L}, -1);
                break;
            default:
                effect = VibrationEffect.createOneShot(10L, VibrationEffect.DEFAULT_AMPLITUDE);
                break;
        }

        // Errors from the vibrator are swallowed so a haptic call never fails the script.
        try {
            vibrator.vibrate(effect);
        } catch (Throwable ignored) {
        }
    }

    @JavascriptInterface
    public void setStartScreen(String name) {
        // Only these two names are accepted; anything else is dropped without a message.
        if (!Arrays.asList("home.html", "splash.html").contains(name)) {
            return;
        }

        // The value is stored with the screens/ folder in front, e.g. "home.html" becomes
        // "screens/home.html".
        getAppContext().getSharedPreferences("snapdoc", Context.MODE_PRIVATE).edit().putString("start_screen", "screens/" + name).apply();
    }

    @JavascriptInterface
    public void screenChanged(String page) {
        runOnUi(new UiScreenAction(1, page));
    }

    @JavascriptInterface
    public void openUrl(String url) {
        runOnUi(new UiActionWithString(this, url, 6));
    }

    @JavascriptInterface
    public void exit() {
        runOnUi(new UiSimpleAction(this, 1));
    }

    @JavascriptInterface
    public void toast(String message) {
        runOnUi(new UiActionWithString(this, message, 5));
    }

    @JavascriptInterface
    public boolean isSecure() {
        // Reads the value on the calling thread; if nothing has been saved it reports true.
        return getAppContext().getApplicationContext().getSharedPreferences("snapdoc.privacy", Context.MODE_PRIVATE)
                .getBoolean("secure", true);
    }

    @JavascriptInterface
    public void setSecure(boolean secure) {
        runOnUi(new UiBoolAction(this, secure, 2));
    }

    @JavascriptInterface
    public void setStatusBar(String color, boolean light) {
        // Overload that takes the colour string and the light flag, with no action code.
        runOnUi(new UiBoolAction(this, color, light));
    }

    @JavascriptInterface
    public void banner(boolean show) {
        runOnUi(new UiBoolAction(this, show, 1));
    }

    @JavascriptInterface
    public void loadRewarded() {
        runOnUi(new UiSimpleAction(this, 2));
    }

    @JavascriptInterface
    public boolean rewardedReady() {
        // Reads the static ad field directly on the script's thread; true just means an ad object
        // is held right now.
        return AdsManager.rewardedAd != null;
    }

    @JavascriptInterface
    public int quietMinutesLeft() {
        // Answered at once from the ad manager's stored state, without going through the UI
        // thread.
        return AdsManager.getAdQuietMinutes(getAppContext());
    }

    @JavascriptInterface
    public void adMoment(String key) {
        // Here the key comes before the bridge, unlike the other UiActionWithString calls.
        runOnUi(new UiActionWithString(key, this));
    }

    @JavascriptInterface
    public void loadQuietAd() {
        runOnUi(new UiSimpleAction(this, 0));
    }

    @JavascriptInterface
    public boolean quietOfferReady() {
        return AdsManager.rewardedInterstitialAd != null;
    }

    @JavascriptInterface
    public void showQuietAd(String reason) {
        runOnUi(new UiActionWithString(this, reason, 7));
    }

    @JavascriptInterface
    public void debugFakeBanner(boolean show) {
        runOnUi(new UiNoArgAction(2));
    }

    @JavascriptInterface
    public void declineQuietOffer() {
        runOnUi(new UiNoArgAction(3));
    }

    @JavascriptInterface
    public void showRewarded(String placement) {
        runOnUi(new UiActionWithString(this, placement, 8));
    }

    @JavascriptInterface
    public String appVersion() {
        // The script gets a fixed version string, not the installed package version.
        return "1.0.1";
    }

    @JavascriptInterface
    public boolean adsEnabled() {
        return true;
    }

    @JavascriptInterface
    public int insetTop() {
        // The activity keeps the inset in pixels; it is converted to dp so it can be used as CSS
        // pixels in the page.
        return activity.pxToDp(activity.safeTopInset);
    }

    @JavascriptInterface
    public int insetBottom() {
        return activity.pxToDp(activity.safeBottomInset);
    }

    /* ---------- TTS ---------- */

    @JavascriptInterface
    public void speak(String text, String langTag, String dot) {
        // Shares its action class with ocr, pdfSave and pdfShare, told apart by the leading
        // integer.
        runOnUi(new UiSpeakAction(2, this, text, langTag, dot));
    }

    @JavascriptInterface
    public void stopSpeaking() {
        runOnUi(new UiNoArgAction(4));
    }

    /* ---------- Helpers ---------- */

    public static ArrayList<String> parseDataUrls(JSONArray arr) {
        ArrayList<String> out = new ArrayList<>();
        // A null array gives an empty list, not null.
        if (arr == null) return out;
        int n = arr.length();
        for (int i = 0; i < n; i++) {
            // opt returns null for a missing slot, so such slots and any other type are skipped.
            Object o = arr.opt(i);
            String data = "";
            if (o instanceof JSONObject) {
                data = ((JSONObject) o).optString("img", "");
            } else if (o instanceof String) {
                data = (String) o;
            }
            // Only entries starting with "data:" are kept, in their original order; e.g.
            // ["data:x", {"img":"a.jpg"}, 5] gives ["data:x"].
            if (data.startsWith("data:")) {
                out.add(data);
            }
        }
        return out;
    }
}
