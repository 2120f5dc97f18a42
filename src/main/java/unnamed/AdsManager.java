/*
 * Static ad controller. initialize checks consent, stores the request configuration and starts
 * initialization once. The load methods fetch one rewarded, rewarded-interstitial or interstitial
 * ad at a time into static fields. updateBanner adds or removes a banner according to the enabled
 * flag, the current screen and an ad-free quiet period kept in shared preferences.
 * setCurrentScreen feeds the screen state that updateBanner reads, and a rewarded interstitial
 * that pays out starts a two-hour quiet period.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.evletra.docscanner.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdsManager {
    /**
     * Set by the first initialize call that has consent, before initialization finishes; the load
     * and banner paths require it.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Screens on which updateBanner never shows a banner.
     */
    public static final Set screenNames = new LinkedHashSet<>(Arrays.asList("splash", "onboarding", "scan", "preview", "settings"));
    private static final String TAG = "SnapDocAds";
    public static RewardedAd rewardedAd = null;
    /**
     * Each loading flag is set just before its load call and blocks a second load of that format
     * while one is in flight.
     */
    public static boolean rewardedLoading = false;
    public static RewardedInterstitialAd rewardedInterstitialAd = null;
    public static boolean rewardedInterstitialLoading = false;
    public static InterstitialAd interstitialAd = null;
    public static boolean interstitialLoading = false;
    /**
     * Changed only by setCurrentScreen, and only when the cleaned name differs from the current
     * one.
     */
    public static String currentScreen = "splash";
    public static String previousScreen = "splash";
    public static long lastLoadTime = 0;
    public static long firstLoadTime = 0;
    public static UiScreenAction consentInfo = null;
    public static FrameLayout bannerContainer = null;
    public static AdView bannerView = null;
    public static volatile BannerVisibilityListener bannerListener;
    public static boolean bannerEnabled = false;
    public static int bannerHeight;
    public static int bannerWidth = 0;
    public static AdEventCallback adEventListener;
    public static BoolCallback rewardCallback;

    public static void initialize(final MainActivity activity, ConsentInfo consent, InitCallback callback) {
        // Without consent the call reports false and leaves initialized unset, so a later call
        // with consent can still initialize.
        if (!consent.canRequestAds()) {
            Log.i(TAG, "consent withheld — no ads this session");
            callback.onResult(Boolean.FALSE);
            return;
        }
        // getAndSet lets only the first caller go on to initialize; later callers get true at once
        // and post InitializedRunnable to the UI thread.
        if (initialized.getAndSet(true)) {
            callback.onResult(Boolean.TRUE);
            activity.runOnUiThread(new InitializedRunnable(activity, 0));
            return;
        }
        ArrayList adListOf = new ArrayList();
        ArrayList testDevices = new ArrayList();
        // Splits a comma-separated list, skips blank entries and copies the rest into the
        // configuration's list.
        for (String element : StringUtils.split("", new String[]{","})) {
            if (!StringUtils.isBlank(element)) {
                testDevices.add(element);
            }
        }
        adListOf.clear();
        adListOf.addAll(testDevices);
        RequestConfiguration config = new RequestConfiguration(1, "", adListOf);
        MobileAdsManager configManager = MobileAdsManager.getInstance();
        synchronized (configManager.settingManagerLock) {
            configManager.requestConfiguration = config;
        }
        InitListener listener = new InitListener(callback, activity);
        MobileAdsManager manager = MobileAdsManager.getInstance();
        // Under stateLock: if initialization is under way the listener is queued; if it has
        // finished the listener is called now with the status; otherwise this call marks it under
        // way and queues its listener.
        synchronized (manager.stateLock) {
            if (manager.initializing) {
                manager.pendingListeners.add(listener);
                return;
            }
            if (manager.initialized) {
                listener.onInitializationComplete(manager.getInitializationStatus());
                return;
            }
            manager.initializing = true;
            manager.pendingListeners.add(listener);
        }
        synchronized (manager.settingManagerLock) {
            try {
                manager.connectService(activity);
                SettingManagerService service = manager.managerService;
                if (service != null) {
                    service.registerInitCallback(new InitStatusCallback(1, manager));
                    manager.managerService.setAdapterCreator(new AdapterCreator());
                }
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            AdsFlags.initialize(activity);
            FlagKey backgroundFlag = AdsFlags.backgroundInitFlag;
            // Initialization runs on the background executor, the serial executor or the calling
            // thread; each executor choice needs its thread flag and the background flag, and the
            // first match wins.
            if (InitThreadFlags.onBackgroundThread.get() && (Boolean) ClientSingletons.instance.flags.read(backgroundFlag)) {
                AdsLog.debug("Initializing on bg thread");
                AdsExecutors.background.execute(new InitRunnable(manager, 1));
            } else if (InitThreadFlags.onExecutor.get() && (Boolean) ClientSingletons.instance.flags.read(backgroundFlag)) {
                AdsExecutors.serial.execute(new InitRunnable(manager, 0));
            } else {
                AdsLog.debug("Initializing on calling thread");
                manager.initializeInternal();
            }
            // Preloaders for the interstitial, rewarded and app-open formats are made after
            // initialization has started, still under settingManagerLock.
            manager.interstitialPreloader = new AdPreloader(activity, AdFormat.INTERSTITIAL);
            manager.rewardedPreloader = new AdPreloader(activity, AdFormat.REWARDED);
            manager.appOpenPreloader = new AdPreloader(activity, AdFormat.APP_OPEN_AD);
        }
    }

    /**
     * Keeps the part after the last slash, passes it through removeSuffix, then cuts at the first
     * '?'. For "app/scan?tab=2" the slash cut gives "scan?tab=2" and the query cut gives "scan".
     */
    public static void setCurrentScreen(String screen) {
        int slash = screen.lastIndexOf('/');
        if (slash != -1) {
            screen = screen.substring(slash + 1, screen.length());
        }
        String noHtml = StringUtils.removeSuffix(screen, ".html");
        int query = noHtml.indexOf('?');
        String next = query != -1 ? noHtml.substring(0, query) : noHtml;
        // previousScreen moves only on a real change, so repeated reports of the same screen keep
        // the earlier one.
        if (!next.equals(currentScreen)) {
            previousScreen = currentScreen;
            currentScreen = next;
        }
    }

    /**
     * Returns the whole minutes left in the quiet period, rounded up, or 0 when none applies.
     */
    public static int getAdQuietMinutes(Context context) {
        long until = context.getSharedPreferences("snapdoc.ads", Context.MODE_PRIVATE).getLong("adQuietUntil", 0L);
        long remaining = until - System.currentTimeMillis();
        // a quiet period lying more than two hours ahead is ignored
        if (remaining > 7200000) {
            until = 0;
        }
        long ms = until - System.currentTimeMillis();
        if (ms <= 0) {
            return 0;
        }
        // Rounds up: 61,000 ms left gives (61,000 + 59,999) / 60,000 = 2 minutes, and 1 ms gives
        // 1.
        return (int) ((ms + 59999) / 60000);
    }

    public static void updateBanner(Activity activity) {
        FrameLayout container = bannerContainer;
        if (container == null) {
            return;
        }
        // The banner shows only when it is enabled and initialized, the screen is not listed and
        // no quiet period applies.
        boolean shouldShow = bannerEnabled && initialized.get() && !screenNames.contains(currentScreen) && getAdQuietMinutes(activity) <= 0;
        if (!shouldShow) {
            // Hiding tears the view down fully (pause, detach, destroy) and clears the field, so
            // the next showing builds a new view.
            BaseAdView adView = bannerView;
            if (adView != null) {
                adView.pause();
                container.removeView(adView);
                adView.destroy();
            }
            bannerView = null;
            setBannerVisible(container, false);
            return;
        }
        if (bannerView != null) {
            return;
        }
        if (StringUtils.isBlank("")) {
            Log.e(TAG, "no banner unit id — check LAB_ADMOB_BANNER from the vault");
            return;
        }
        AdView view = new AdView(activity);
        view.setAdUnitId("");
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Screen width in dp, truncated: 1080 px at density 2.75 gives 392.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        // inline adaptive banner with its height capped at 60dp
        AdSize size = new AdSize(widthDp, 0);
        size.maxHeightDp = 60;
        size.inlineAdaptive = true;
        Log.i(TAG, "banner size " + widthDp + "x0dp (cap 60) for " + widthDp + "dp screen");
        view.setAdSize(size);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setAdListener(new BannerAdListener(container));
        bannerView = view;
        container.addView(view);
        setBannerVisible(container, false);
        view.loadAd(new AdRequest(new AdRequestBuilder(1)));
    }

    public static void setBannerVisible(FrameLayout container, boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Read once into a local so the null check and the call see the same listener.
        BannerVisibilityListener listener = bannerListener;
        if (listener == null) return;
        listener.onVisibilityChanged(visible);
    }

    public static void loadRewarded(final Activity activity) {
        // At most one ad per format: no load before initialization, while one is loading, or while
        // one is held.
        if (!initialized.get() || rewardedLoading || rewardedAd != null) {
            return;
        }
        String adUnit = "";
        if (StringUtils.isBlank("")) {
            Log.e(TAG, "no rewarded unit id — check LAB_ADMOB_REWARDED from the vault");
            return;
        }
        rewardedLoading = true;
        RewardedAd.load(activity, adUnit, new AdRequest(new AdRequestBuilder(1)), new RewardedListener());
    }

    public static void loadRewardedInterstitial(final Activity activity) {
        if (!initialized.get() || rewardedInterstitialLoading || rewardedInterstitialAd != null) {
            return;
        }
        String adUnit = "";
        if (StringUtils.isBlank("")) {
            Log.e(TAG, "no rewarded-interstitial unit id — check LAB_ADMOB_REWARDED_INTERSTITIAL");
            return;
        }
        rewardedInterstitialLoading = true;
        RewardedInterstitialAd.load(activity, adUnit, new AdRequest(new AdRequestBuilder(1)), new RewardedInterstitialListener());
    }

    public static void loadInterstitial(final Activity activity) {
        if (!initialized.get() || interstitialLoading || interstitialAd != null) {
            return;
        }
        String adUnit = "";
        if (StringUtils.isBlank("")) {
            Log.e(TAG, "no interstitial unit id — check LAB_ADMOB_INTERSTITIAL from the vault");
            return;
        }
        interstitialLoading = true;
        InterstitialLoader.load(activity, adUnit, new AdRequest(new AdRequestBuilder(1)), new InterstitialListener());
    }

    /**
     * The handled holder makes the result take effect only once. The held ad is dropped and a
     * replacement loaded. If the reward was earned, adQuietUntil is set two hours ahead, so
     * getAdQuietMinutes returns 120 and updateBanner removes the banner. Then the callback gets
     * whether it was earned.
     */
    public static final void onRewardedInterstitialResult(BooleanRef handled, Activity activity, BoolCallback boolCallback, BooleanRef earned) {
        if (handled.value) {
            return;
        }
        handled.value = true;
        rewardedInterstitialAd = null;
        loadRewardedInterstitial(activity);
        if (earned.value) {
            activity.getSharedPreferences("snapdoc.ads", Context.MODE_PRIVATE).edit().putLong("adQuietUntil", System.currentTimeMillis() + 7200000).apply();
            updateBanner(activity);
        }
        boolCallback.onResult(earned.value);
    }
}
