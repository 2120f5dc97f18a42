/*
 * Exercises bridge calls that exchange files, photos, codes and device services with other apps,
 * with the test playing the other app through Robolectric. A bridge call starts an activity for a
 * result or asks for a permission, and answer completes that request. res reads the JSON the
 * bridge delivered to the page, keyed by a callback id or by the method's name. is compares string
 * forms, so JSON and mixed values can each be checked in one line.
 */
package unnamed;

import static android.app.Activity.RESULT_OK;
import static android.view.WindowInsets.Type.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Insets;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.view.WindowInsets;
import com.evletra.docscanner.MainActivity;
import java.io.*;
import java.nio.file.Files;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeFilesTest {
    StartedApp app;
    MainActivity a;
    JsBridge b;

    @Before
    public void setUp() throws Exception {
        app = new StartedApp();
        a = app.activity;
        b = app.bridge;
    }

    void is(String expected, Object actual) {
        assertEquals(expected, String.valueOf(actual));
    }

    JSONObject res(String id) throws Exception {
        return app.result(id);
    }

    // answers with files in cache, bytes 1, 2, 3
    Intent answer(int code, String... names) throws IOException {
        // getNextStartedActivityForResult consumes the request the bridge just launched, so each
        // answer call pairs with exactly one bridge call.
        Intent i = new Intent(), s = shadowOf(a).getNextStartedActivityForResult().intent;
        for (String n : names) {
            File f = new File(a.getCacheDir(), n);
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            var it = new ClipData.Item(Uri.fromFile(f));
            // The first file becomes the data URI and starts the ClipData, and later files are
            // added to it, as a multi-select answer would be.
            if (i.getData() == null) i.setData(it.getUri()).setClipData(new ClipData(n, new String[0], it)); else i.getClipData().addItem(it);
        }
        shadowOf(a).receiveResult(s, code, i);
        return s;
    }

    @Test
    public void pictures() throws Exception {
        b.pickImages("d");
        answer(RESULT_OK, "a.jpg", "b.png");
        // AQID is the Base64 text of the bytes 1, 2, 3 that answer wrote, and each MIME type
        // follows the file's extension.
        is("{\"name\":\"d\",\"images\":[\"data:image\\/jpeg;base64,AQID\",\"data:image\\/png;base64,AQID\"]}", res("pickImages"));
        b.pickPhoto("d");
        // Code 0 is a cancelled answer, which still resolves, with an empty list.
        answer(0);
        String none = "{\"name\":\"d\",\"images\":[]}";
        is(none, res("pickPhoto"));
        b.capturePhoto("d");
        var p = shadowOf(a).getLastRequestedPermission();
        // -1 denies the requested permission, so capturePhoto resolves with no images.
        a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, new int[]{-1});
        is(none, res("capturePhoto"));
        shadowOf(a.getApplication()).grantPermissions(p.requestedPermissions);
        b.capturePhoto("d");
        answer(RESULT_OK, "captures/capture.jpg");
        is("data:image/jpeg;base64,AQID", res("capturePhoto").getJSONArray("images").get(0));
    }

    @Test
    public void filesIn() throws Exception {
        b.filePick("pdf", "o");
        // Two files are answered but the result lists only one, and its copied size is the 3 bytes
        // that were written.
        answer(RESULT_OK, "x.pdf", "y.pdf");
        var l = res("o").getJSONArray("files");
        var f = l.getJSONObject(0);
        is("1 x.pdf application/pdf 3", l.length() + " " + f.get("name") + " " + f.get("mime") + " " + new File(f.getString("path")).length());
        // Resolves without any answer, giving a text file that holds the given text.
        b.debugPickFile("d", "hi");
        f = res("d").getJSONArray("files").getJSONObject(0);
        is("text/plain [hi]", f.get("mime") + " " + Files.readAllLines(new File(f.getString("path")).toPath()));
    }

    @Test
    public void filesOut() throws Exception {
        Files.write(new File(a.getFilesDir(), "s.pdf").toPath(), "PDF".getBytes());
        b.exportFile("s.pdf", "Out.pdf", "application/pdf", "cb");
        Intent i = answer(RESULT_OK, "out.pdf");
        // The save request offers Out.pdf as the title and application/pdf as the type.
        is("Out.pdf application/pdf", i.getStringExtra(Intent.EXTRA_TITLE) + " " + i.getType());
        // The chosen file held 1, 2, 3 from answer and now holds the source's PDF text, so the
        // copy overwrote it.
        is("true [PDF]", res("cb").get("ok") + " " + Files.readAllLines(new File(a.getCacheDir(), "out.pdf").toPath()));
        b.shareImage("s.pdf", "n.jpg", "image/jpeg", "t");
        i = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The display name n.jpg rides on the content URI as a query parameter, apart from the
        // stored name s.pdf. The share intent sits inside the chooser's EXTRA_INTENT.
        assertEquals("content://com.evletra.docscanner.fileprovider/files/s.pdf?displayName=n.jpg image/jpeg t",
                i.getParcelableExtra(Intent.EXTRA_STREAM) + " " + i.getType() + " " + i.getStringExtra(Intent.EXTRA_TEXT));
        b.share("hi");
        i = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        is("text/plain hi", i.getType() + " " + i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void device() throws Exception {
        b.toast("hey");
        b.openUrl("https://x.y/");
        is("hey https://x.y/", ShadowToast.getTextOfLatestToast() + " " + shadowOf(a).getNextStartedActivity().getData());
        b.haptic("click");
        // A click vibrates for 18 ms, while warn plays a pattern of four entries.
        assertEquals(18, shadowOf(a.getSystemService(VibratorManager.class).getDefaultVibrator()).getMilliseconds());
        b.haptic("warn");
        assertEquals(4, shadowOf(a.getSystemService(VibratorManager.class).getDefaultVibrator()).getPattern().length);
        b.setStartScreen("home.html");
        // The second name tries to leave the screens folder and is refused, so the stored value
        // stays screens/home.html.
        b.setStartScreen("../x.html");
        is("screens/home.html", a.getSharedPreferences("snapdoc", 0).getString("start_screen", null));
        assertTrue(b.isSecure() && b.appVersion().equals("1.0.1"));
        // Only a data URL is saved, so plain Base64 returns false and exactly one insert reaches
        // the content resolver.
        assertTrue(b.saveImage("data:image/jpeg;base64,AQID", "pic"));
        assertFalse(b.saveImage("AQID", "pic"));
        assertEquals(1, shadowOf(a.getContentResolver()).getInsertStatements().size());
        // Status bar 40 at the top, navigation 30 at the bottom and keyboard 300 are reported
        // separately.
        a.webView.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(statusBars(), Insets.of(0, 40, 0, 0))
                .setInsets(navigationBars(), Insets.of(0, 0, 0, 30)).setInsets(ime(), Insets.of(0, 0, 0, 300)).build());
        is("40 30 300", b.insetTop() + " " + b.insetBottom() + " " + a.keyboardHeight);
    }

    @Test
    public void codesAndAds() throws Exception {
        b.scanCode("s");
        // With no code queued the scan reports cancelled, and setting nextCode makes the next scan
        // return it.
        is("{\"cancelled\":true}", res("s"));
        CodeScanner.nextCode = "QR1";
        b.scanCode("s");
        is("{\"code\":\"QR1\"}", res("s"));
        AdsManager.rewardedAd = null;
        b.showRewarded("p");
        // Without a loaded rewarded ad, the placement is echoed with earned false.
        is("{\"placement\":\"p\",\"earned\":false}", res("showRewarded"));
        AdsManager.rewardedInterstitialAd = new RewardedInterstitialAd();
        b.showQuietAd("q");
        // A loaded quiet ad reports earned true and starts the quiet time that the next check
        // relies on.
        is("{\"reason\":\"q\",\"earned\":true}", res("showQuietAd"));
        AdsManager.interstitialAd = new InterstitialAd();
        b.adMoment("k"); // quiet time
        assertNotNull(AdsManager.interstitialAd);
        // Clearing the ad preferences ends quiet time, so the interstitial is now used and
        // released.
        a.getSharedPreferences("snapdoc.ads", 0).edit().clear().commit();
        b.adMoment("k");
        assertNull(AdsManager.interstitialAd);
    }
}
