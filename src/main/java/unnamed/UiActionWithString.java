/*
 * One bridge request carrying a string, acted on by kind when invoke runs on the UI thread. The
 * kinds cover pickers, camera, sharing, code scanning, toasts, links, ads and writing raw text to
 * a file. The object is also the permission callback for kind 4 and the reward callback for kinds
 * 7 and 8, so its text travels into the answer sent to the page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;

import static unnamed.MainCallback.json;

/** Kinds as JsBridge makes them; 2 debugPickFile, 9 adMoment. */
public final class UiActionWithString implements UiCallback, CameraCallback, BoolCallback {
    public final JsBridge bridge;
    public final String text;
    public final String raw;
    public final int kind;

    /**
     * Depending on kind, text is a document name, a callback id, a message, a link or a reason.
     */
    public UiActionWithString(JsBridge bridge, String text, int kind) {
        this(bridge, text, null, kind);
    }

    /**
     * Kind 2 uses returnTo as the callback id to answer and raw as the content to write.
     */
    public UiActionWithString(JsBridge bridge, String returnTo, String raw) {
        this(bridge, returnTo, raw, 2);
    }

    public UiActionWithString(String key, JsBridge bridge) {
        this(bridge, key, null, 9);
    }

    private UiActionWithString(JsBridge bridge, String text, String raw, int kind) {
        this.bridge = bridge;
        this.text = text;
        this.raw = raw;
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        MainActivity a = bridge.activity;
        if (kind == 0 || kind == 10) {
            // Kind 0 uses the media picker and kind 10 the image picker. Both record the name
            // first, because the launcher is given only null.
            a.pendingDocName = text;
            (kind == 0 ? a.mediaPickerLauncher : a.imagePickerLauncher).launch(null);
        } else if (kind == 4) {
            a.pendingDocName = text;
            // This object is passed as the callback, so onGranted or onDenied below runs next.
            a.requestCameraPermission("capturePhoto", null, this);
        } else if (kind == 1) {
            // Shares text as plain text through a chooser with no title.
            a.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text), null));
        } else if (kind == 3) {
            // The scan answers callback id text with a cancelled flag when the code is null, and
            // with the code otherwise.
            CodeScanner.scan(a, code -> a.resolveWebCallback(text, code == null ? json("cancelled", true) : json("code", code)));
        } else if (kind == 5) {
            Toast.makeText(a, text, Toast.LENGTH_SHORT).show();
        } else if (kind == 6) {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
        } else if (kind == 7) {
            // The stored ad is taken and cleared before showing, so it is shown at most once. With
            // no ad, onResult(false) answers at once.
            RewardedInterstitialAd ad = AdsManager.rewardedInterstitialAd;
            AdsManager.rewardedInterstitialAd = null;
            if (ad == null) onResult(false);
            else ad.show(a, watched -> {
                // The watched flag is wrapped in a BooleanRef and passed to AdsManager with a
                // fresh BooleanRef, the activity and this object.
                BooleanRef earned = new BooleanRef();
                earned.value = watched;
                AdsManager.onRewardedInterstitialResult(new BooleanRef(), a, this, earned);
            });
        } else if (kind == 8) {
            RewardedAd ad = AdsManager.rewardedAd;
            AdsManager.rewardedAd = null;
            if (ad == null) onResult(false);
            else ad.show(a, this);
            // loadRewarded runs whether or not an ad was shown.
            AdsManager.loadRewarded(a);
        } else if (kind == 2) {
            // The path is always picked.txt in the app's files directory, so each call overwrites
            // the one before.
            File f = new File(a.getFilesDir(), "picked.txt");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                out.write(raw.getBytes());
                // Success answers with a files list of one entry, and failure answers with the
                // exception message under error.
                a.resolveWebCallback(text, json("files", new JSONArray().put(MainCallback.entry(f))));
            } catch (IOException e) {
                a.resolveWebCallback(text, json("error", e.getMessage()));
            }
        } else if (kind == 9) {
            InterstitialAd ad = AdsManager.interstitialAd;
            // Shows the ad only when one is stored and the quiet time left is zero or less.
            // Otherwise the ad stays stored for a later moment.
            if (ad != null && AdsManager.getAdQuietMinutes(a) <= 0) {
                AdsManager.interstitialAd = null;
                ad.show(a);
            }
            // loadInterstitial runs either way.
            AdsManager.loadInterstitial(a);
        }
    }

    @Override
    public final void onGranted(String requestId) {
        // Starts the capture with a new Uri from createCaptureUri.
        bridge.activity.captureLauncher.launch(bridge.activity.createCaptureUri());
    }

    @Override
    public final void onDenied(String requestId) {
        // On denial the page still gets an answer, with the document name and an empty images
        // list.
        bridge.activity.resolveWebCallback(requestId, json("name", text, "images", new JSONArray()));
    }

    @Override
    public final void onResult(boolean earned) {
        // Kind 7 answers "showQuietAd" with text as the reason. Any other kind answers
        // "showRewarded" with text as the placement, and both carry the earned flag.
        bridge.activity.resolveWebCallback(kind == 7 ? "showQuietAd" : "showRewarded",
                json(kind == 7 ? "reason" : "placement", text, "earned", earned));
    }
}
