/*
 * Drives the ad and window bridge calls against a live activity, checking static ad state, banner
 * visibility and the CSS flag pushed to the page. Fields initialize in order for each test: ad
 * state is reset before the activity is built, and the bridge is the object registered as
 * AndroidNative. idle waits for background work and for the callbacks it posts. reset clears the
 * static fields that the tests change.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.evletra.docscanner.MainActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final MobileAdsManager m = fresh();
    final ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity a = c.get();
    final JsBridge b = (JsBridge) shadowOf(a.webView).getJavascriptInterface("AndroidNative");

    // static ad state outlives a test in one JVM
    static MobileAdsManager fresh() {
        AdsManager.initialized.set(false);
        MobileAdsManager.getInstance().initialized = false;
        return MobileAdsManager.getInstance();
    }

    void idle() throws Exception {
        // Waiting on an empty task and then draining the main looper lets executor work, and
        // whatever it posts back, both finish.
        ServiceHub.getInstance(a).executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    boolean adOn(boolean on) {
        // 0 is View.VISIBLE and 8 is View.GONE, so "on" means the flag is set and the host is
        // visible.
        return a.adOn == on && a.bannerHost.getVisibility() == (on ? 0 : 8);
    }

    boolean pushed(int adOn) {
        // The page receives the state as the CSS variable --ad-on, set to 1 or 0.
        return shadowOf(a.webView).getLastEvaluatedJavascript().contains("'--ad-on','" + adOn);
    }

    @After
    public void reset() {
        AdsManager.bannerEnabled = false;
        AdsManager.currentScreen = "splash";
        AdsManager.rewardedInterstitialAd = null;
    }

    @Test
    public void consentAtStartInitializesAdsOnce() throws Exception {
        idle();
        assertTrue(AdsManager.initialized.get() && m.initialized);
        AdPreloader p = m.interstitialPreloader;
        ConsentClient consent = new ConsentClient(ServiceHub.getInstance(a));
        Boolean[] got = {null};
        consent.status = 1;
        AdsManager.initialize(a, new ConsentInfo(consent), v -> got[0] = v);
        // A repeat initialize with consent status 1 reports true and keeps the existing preloader
        // instead of building a new one.
        assertTrue(got[0] && p == m.interstitialPreloader);
        consent.status = 2;
        // Consent status 2 reports false.
        AdsManager.initialize(a, new ConsentInfo(consent), v -> got[0] = v);
        assertFalse(got[0]);
    }

    @Test
    public void bannerFollowsBridgeAndQuietTime() throws Exception {
        idle();
        b.screenChanged("screens/home.html");
        b.banner(true);
        b.debugFakeBanner(true);
        idle();
        // With no real banner, a message starting with "no banner" is logged, yet the host is
        // still shown.
        assertTrue(ShadowLog.getLogsForTag("SnapDocAds").stream().anyMatch(l -> l.msg.startsWith("no banner")));
        assertTrue(adOn(true) && pushed(1));
        b.banner(false);
        idle();
        assertTrue(adOn(false) && pushed(0));
        b.banner(true);
        b.debugFakeBanner(true);
        AdsManager.rewardedInterstitialAd = new RewardedInterstitialAd();
        // Declining drops the offered ad, so no quiet offer remains, while the banner stays up.
        b.declineQuietOffer();
        idle();
        assertTrue(adOn(true) && !b.quietOfferReady());
        AdsManager.rewardedInterstitialAd = new RewardedInterstitialAd();
        b.showQuietAd("r");
        idle();
        // Watching the quiet ad grants 120 quiet minutes and hides the banner for them.
        assertTrue(b.quietMinutesLeft() == 120 && adOn(false));
        AdsManager.rewardedAd = new RewardedAd();
        AdsManager.interstitialAd = new InterstitialAd();
        // Destroying the activity must release every static ad object and listener.
        c.destroy();
        assertTrue(AdsManager.rewardedAd == null && AdsManager.interstitialAd == null && AdsManager.bannerView == null
                && AdsManager.bannerContainer == null && AdsManager.bannerListener == null && AdsManager.adEventListener == null);
    }

    @Test
    public void windowCalls() {
        b.setSecure(false);
        b.setStatusBar("#112233", true);
        b.exit();
        shadowOf(Looper.getMainLooper()).idle();
        // 8192 is the same window bit that StartTest reads as 0x2000.
        assertFalse(b.isSecure() || (a.getWindow().getAttributes().flags & 8192) != 0);
        // Bit 8 of the system-bar appearance must be set after setStatusBar is called with true.
        assertEquals(8, a.getWindow().getInsetsController().getSystemBarsAppearance() & 8);
        assertTrue(a.isFinishing());
    }
}
