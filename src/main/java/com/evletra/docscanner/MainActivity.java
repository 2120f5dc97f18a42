/*
 * Hosts the app as one full-screen WebView that loads bundled web screens from the asset origin,
 * with a banner container stacked beneath it. onCreate runs in a fixed order: it installs the
 * splash screen, styles the system bars, sets the secure-window flag, registers result launchers,
 * starts a background consent request, and configures the WebView and its bridge. It then either
 * restores saved WebView state or chooses a start screen. Native-to-web messages go through
 * evaluateJs, which posts scripts to the WebView; pushInsetsToWeb and resolveWebCallback build
 * their scripts on it. Static ad and speech state shared through AdsManager and SpeechHolder is
 * released in onDestroy.
 */
package com.evletra.docscanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.AdEventCallback;
import unnamed.AdsManager;
import unnamed.AppCompatContextListener;
import unnamed.AppCompatSavedStateListener;
import unnamed.AssetLoader;
import unnamed.AssetsHandler;
import unnamed.BackCallback;
import unnamed.BannerAdView;
import unnamed.BannerStateCallback;
import unnamed.BarStyle;
import unnamed.CameraCallback;
import unnamed.ChromeClient;
import unnamed.CloseableUtils;
import unnamed.CompatActivity;
import unnamed.ConsentClient;
import unnamed.ConsentListener;
import unnamed.ConsentParams;
import unnamed.ConsentRequestTask;
import unnamed.DocumentContract;
import unnamed.EdgeToEdgeHelper;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeImpl28;
import unnamed.EdgeToEdgeImpl29;
import unnamed.EdgeToEdgeImpl30;
import unnamed.EdgeToEdgeImpl35;
import unnamed.EdgeToEdgeRunnable;
import unnamed.EdgeToEdgeView;
import unnamed.JsBridge;
import unnamed.MainCallback;
import unnamed.MainRunnable;
import unnamed.NavigationState;
import unnamed.PageClient;
import unnamed.PathHandlerEntry;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.RevealCallback;
import unnamed.ScriptInjector;
import unnamed.ScriptRunnable;
import unnamed.ServiceHub;
import unnamed.SimpleCallback;
import unnamed.SpeechHolder;
import unnamed.SplashExitListener;
import unnamed.SplashScreenHelper;
import unnamed.SplashScreenHelper31;
import unnamed.TtsHelper;
import unnamed.WebFeatures;

/**
 * The whole app is one WebView surface. The web app owns the visible UI, so
 * native code stays limited to lifecycle, WebView setup, ad hosting, and
 * explicit JS bridge requests.
 */
public final class MainActivity extends CompatActivity {

    public static int instanceCount;

    /**
     * Uptime captured at the very start of onCreate; revealAfterSplash measures its 900 ms minimum
     * from this value.
     */
    public long createdAtMillis;
    public WebView webView;
    /**
     * Starts GONE beneath the WebView and is also handed to AdsManager.bannerContainer, so the ad
     * code fills and shows it.
     */
    public FrameLayout bannerHost;

    public ResultLauncher documentPickerLauncher;
    public ResultLauncher imagePickerLauncher;
    public ResultLauncher mediaPickerLauncher;
    public ResultLauncher captureLauncher;
    public ResultLauncher audioPermissionLauncher;
    public ResultLauncher cameraPermissionLauncher;
    public ResultLauncher microphonePermissionLauncher;
    public ResultLauncher notificationPermissionLauncher;
    public ResultLauncher saveDocumentLauncher;

    public ValueCallback fileChooserCallback;
    public String pendingScreenName;
    public String pendingCallbackId;
    public String pendingCameraRequestId;
    public CameraCallback pendingCameraCallback;
    public JSONObject pendingCameraParams;
    public String pendingUrl;
    public String lastResolvedUrl;
    public String pendingFilePath;
    public String pendingMimeType;
    public String pendingDocName;
    public boolean pageReady;
    public boolean adOn;
    public boolean revealScheduled;
    public boolean stateSaveDisabled;

    public AssetLoader webAssetRouter;
    public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    public final HashMap activeCallbacks = new HashMap<>();
    public final HashMap storedResults = new HashMap<>();

    public ArrayList pendingUploads;
    public int pendingRequestCode;


    /**
     * A DocumentContract whose mimeType is "application/octet-stream"; it serves as the contract
     * for saveDocumentLauncher.
     */
    public final DocumentContract fallbackMimeType;

    /**
     * Held in raw pixels, like the two inset fields below; pushInsetsToWeb converts all three to
     * dp only when sending them to the page.
     */
    public int keyboardHeight;

    public int safeTopInset;
    public int safeBottomInset;

    public NavigationState webNavigationState;
    public TtsHelper ttsHelper;

    /**
     * The saved-state provider and context listener are registered in the constructor, so they are
     * in place before onCreate runs.
     */
    public MainActivity() {
        savedStateController.registry.registerProvider("androidx:appcompat", new AppCompatSavedStateListener(this));
        addContextAvailableListener(new AppCompatContextListener(this));
        DocumentContract contract = new DocumentContract();
        contract.mimeType = "application/octet-stream";
        fallbackMimeType = contract;
    }

    /** Reads the requested web screen from the intent, rejecting path traversal and absolute URLs. */
    public static String screenFromIntent(Intent intent) {
        String requested = intent == null ? null : intent.getStringExtra("snapdoc.screen");
        String name = requested == null ? null : requested.trim();
        if (name == null) name = "";
        if (name.length() == 0 || name.contains("..") || name.contains("://")) return null;
        return name.startsWith("screens/") ? name : "screens/" + name;
    }

    /** Converts pixels to density-independent pixels, using a density of 1 when none is reported. */
    public final int pxToDp(int px) {
        float density = getResources().getDisplayMetrics().density;
        // The comparison also rejects NaN. With density 2.75, 550 px gives 200 dp, and 549 px
        // truncates to 199.
        return (int) (px / (density > 0f ? density : 1f));
    }
    
    /**
     * The result is serialized to JSON text and then quoted again as a JS string literal, so the
     * page receives a string it must parse itself. A null result arrives as the string "null", and
     * the && guard makes the call a no-op when the page has not defined __snapdocResolve.
     */
    public final void resolveWebCallback(String id, JSONObject result) {
        String json = result == null ? null : result.toString();
        if (json == null) json = "null";
        evaluateJs("window.__snapdocResolve && window.__snapdocResolve("
            + JSONObject.quote(id) + "," + JSONObject.quote(json) + ")");
    }

    /**
     * Only the text after the last dot counts, lowercased with Locale.ROOT: "Scan.JPG" gives "jpg"
     * and so "image/jpeg", while "notes" (no dot) or "file." (empty extension) fall to
     * "application/octet-stream".
     */
    public static String getMimeType(String fileName) {
        int i = fileName.lastIndexOf('.');
        String ext = i == -1 ? "" : fileName.substring(i + 1, fileName.length());
        String low = ext.toLowerCase(Locale.ROOT);
        switch (low) {
            case "pdf": return "application/pdf";
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "webp": return "image/webp";
            case "m4a": return "audio/mp4";
            case "mp4": return "video/mp4";
            case "txt": return "text/plain";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }

    /**
     * Every capture goes to the same cache path, captures/capture.jpg, so each new capture
     * replaces the previous file. The authority string must match the FileProvider authority
     * configured for the app, or getUriForFile throws.
     */
    public final Uri createCaptureUri() {
        File dir = new File(getCacheDir(), "captures");
        dir.mkdirs();
        return FileProvider.getUriForFile(this, "com.evletra.docscanner.fileprovider", new File(dir, "capture.jpg"));
    }

    /**
     * Posting to the WebView lets callers on any thread use this, and scripts run in the order
     * they were posted.
     */
    public final void evaluateJs(String script) {
        webView.post(new ScriptRunnable(2, this, script));
    }

    /**
     * Pairs a visual-state callback with a 600 ms fallback runnable. This method only reads
     * revealScheduled; the flag is set in revealAfterSplash, so calls made before that can each
     * post their own pair.
     */
    public final void scheduleReveal() {
        if (revealScheduled) return;
        webView.postVisualStateCallback(1L, new RevealCallback(this));
        webView.postDelayed(new MainRunnable(this, 3), 600);
    }

    /**
     * When an ad is showing, --sab is sent as 0, since the banner below the WebView already holds
     * the bottom edge. Example at density 2.75: a keyboardHeight of 825 px becomes 300 dp, so --kb
     * is "300px" and kb-open is on. At 220 px it becomes 80 dp, which is not above 80, so kb-open
     * is removed.
     */
    public final void pushInsetsToWeb() {
        int kbDp = pxToDp(keyboardHeight);
        int sabDp = adOn ? 0 : pxToDp(safeBottomInset);
        evaluateJs("(function(){var d=document.documentElement;if(!d)return;"
            + "var r=d.style;"
            + "r.setProperty('--sat','" + pxToDp(safeTopInset) + "px');"
            + "r.setProperty('--sab','" + sabDp + "px');"
            + "r.setProperty('--ad-on','" + (adOn ? 1 : 0) + "');"
            + "r.setProperty('--kb','" + kbDp + "px');"
            + "d.classList.toggle('kb-open'," + kbDp + ">80);"
            + "if(window.__snapKeyboard)window.__snapKeyboard(" + kbDp + ");})()");
    }

    public final void requestCameraPermission(String requestId, JSONObject params, CameraCallback callback) {
        // When the permission is granted, the callback runs at once and no pending state is stored.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted(requestId);
            return;
        }
        // These fields let the camera permission result handler find the request later. A second
        // request made before the result arrives overwrites them.
        pendingCameraRequestId = requestId;
        pendingCameraCallback = callback;
        pendingCameraParams = params;
        cameraPermissionLauncher.launch("android.permission.CAMERA");
    }

    /**
     * Runs at most once, because of the flag. Both runnables are timed so the splash lasts at
     * least 900 ms from creation. Created 300 ms ago gives remaining 600, so they run after 616
     * and 1200 ms; after 1000 ms remaining is -100, clamped to 0, so they run after 16 and 600 ms.
     */
    public final void revealAfterSplash() {
        if (revealScheduled) return;
        revealScheduled = true;
        long elapsed = SystemClock.uptimeMillis() - createdAtMillis;
        long remaining = 900 - elapsed;
        webView.postDelayed(new MainRunnable(this, 4), (remaining < 0 ? 0 : remaining) + 16);
        webView.postDelayed(new MainRunnable(this, 5), (remaining < 0 ? 0 : remaining) + 600);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        createdAtMillis = SystemClock.uptimeMillis();
        int sdk = Build.VERSION.SDK_INT;
        // The splash helper is chosen by API level and installed before super.onCreate and before
        // any content view is set.
        SplashScreenHelper splash = sdk >= 31 ? new SplashScreenHelper31(this) : new SplashScreenHelper(this);
        splash.install();
        splash.setKeepOnScreenCondition(new MainCallback(this, 6));
        splash.setOnExitAnimationListener(new SplashExitListener(this));
        super.onCreate(bundle);

        // Edge-to-edge: pick the platform implementation once and apply the bar styles.
        BarStyle statusBarStyle = new BarStyle(0, 0, new SimpleCallback(2));
        BarStyle navigationBarStyle = new BarStyle(EdgeToEdgeHelper.defaultLightScrim, EdgeToEdgeHelper.defaultDarkScrim, new SimpleCallback(2));
        View decorView = getWindow().getDecorView();
        // The implementation is cached in a static field, so the API-level choice happens once per
        // process and later activities reuse it.
        EdgeToEdgeImpl impl = EdgeToEdgeHelper.impl;
        if (impl == null) {
            if (sdk >= 35) {
                impl = new EdgeToEdgeImpl35();
            } else if (sdk >= 30) {
                impl = new EdgeToEdgeImpl30();
            } else if (sdk >= 29) {
                impl = new EdgeToEdgeImpl29();
            } else if (sdk >= 28) {
                impl = new EdgeToEdgeImpl28();
            } else {
                impl = new EdgeToEdgeImpl();
            }
            EdgeToEdgeHelper.impl = impl;
        }
        EdgeToEdgeRunnable applyBars = new EdgeToEdgeRunnable(impl, statusBarStyle, navigationBarStyle, this, decorView);
        // A hidden marker view tagged with the implementation is added to the decor view unless one is already there.
        ViewGroup decorGroup = (ViewGroup) decorView;
        boolean markerAttached = false;
        for (int index = 0; index < decorGroup.getChildCount(); index++) {
            View child = decorGroup.getChildAt(index);
            if (child == null) throw new IndexOutOfBoundsException();
            if (child.getTag() instanceof EdgeToEdgeImpl) {
                markerAttached = true;
                break;
            }
        }
        if (!markerAttached) {
            View marker = new EdgeToEdgeView(applyBars, decorGroup.getContext());
            marker.setTag(impl);
            marker.setVisibility(View.GONE);
            marker.setWillNotDraw(true);
            decorGroup.addView(marker);
        }
        // The bar styles are applied right away; the marker view keeps the same runnable along
        // with the implementation tag.
        applyBars.run();
        impl.applyWindow(getWindow());

        // A missing "secure" preference counts as true, so FLAG_SECURE, which blocks screenshots
        // and display on non-secure screens, is on by default.
        if (getApplicationContext().getSharedPreferences("snapdoc.privacy", MODE_PRIVATE).getBoolean("secure", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Each launcher pairs a MainCallback handler with a contract. All of them are registered
        // here in onCreate, before the activity starts.
        cameraPermissionLauncher = registerForResult(new MainCallback(this, 8), new ResultContract(6));
        documentPickerLauncher = registerForResult(new MainCallback(this, 9), new ResultContract(9));
        imagePickerLauncher = registerForResult(new MainCallback(this, 10), new ResultContract(4));
        captureLauncher = registerForResult(new MainCallback(this, 0), new ResultContract(8));
        mediaPickerLauncher = registerForResult(new MainCallback(this, 1), new ResultContract(3));
        saveDocumentLauncher = registerForResult(new MainCallback(this, 2), fallbackMimeType);
        microphonePermissionLauncher = registerForResult(new MainCallback(this, 3), new ResultContract(2));
        notificationPermissionLauncher = registerForResult(new MainCallback(this, 4), new ResultContract(1));
        audioPermissionLauncher = registerForResult(new MainCallback(this, 5), new ResultContract(0));

        // Web assets are served from https://appassets.androidplatform.net/assets/.
        ArrayList<Pair<String, AssetsHandler>> handlers = new ArrayList<>();
        handlers.add(new Pair<>("/assets/", new AssetsHandler(this)));
        ArrayList<PathHandlerEntry> entries = new ArrayList<>();
        for (Pair<String, AssetsHandler> pair : handlers) {
            entries.add(new PathHandlerEntry(pair.first, pair.second));
        }
        // The loader is built from the single "/assets/" handler collected above.
        webAssetRouter = new AssetLoader(7, entries);

        WebView web = new WebView(this);
        web.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        web.setBackgroundColor(web.getContext().getColor(R.color.app_screen));
        web.setOverScrollMode(View.OVER_SCROLL_NEVER);
        web.setVerticalScrollBarEnabled(false);
        web.setHorizontalScrollBarEnabled(false);
        webView = web;
        FrameLayout banner = new FrameLayout(this);
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        banner.setVisibility(View.GONE);
        bannerHost = banner;
        // A height of 0 with weight 1 lets the WebView take all the space the banner's
        // wrap-content height leaves free. While the banner is GONE, it takes the whole screen.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(webView);
        root.addView(bannerHost);
        setContentView(root);

        // These static references point at this activity's views and callbacks; onDestroy nulls
        // them.
        AdsManager.bannerContainer = bannerHost;
        AdsManager.bannerListener = new BannerStateCallback(0, this);
        AdsManager.adEventListener = new AdEventCallback(0, this);

        // Request ad consent information in the background.
        SimpleCallback consentCallback = new SimpleCallback(1);
        ConsentParams consentParams = new ConsentParams(9);
        ConsentClient consent = ServiceHub.getInstance(this).provider.get();
        ConsentListener onConsentSuccess = new ConsentListener(this, consent, consentCallback);
        ConsentListener onConsentFailure = new ConsentListener(this, consent, consentCallback);
        // The pending flag is set under the client's lock before the request task is queued on the
        // hub's executor.
        synchronized (consent.lock) {
            consent.requestPending = true;
        }
        consent.metrics.requestTimes.get().add(System.currentTimeMillis());
        ServiceHub hub = consent.hub;
        // Both listeners are built with the same arguments. The request runs off the main thread
        // on hub.executor.
        hub.executor.execute(new ConsentRequestTask(hub, this, consentParams, onConsentSuccess, onConsentFailure, 8, false));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        // File and content URL access is off, so pages are limited to network and asset URLs.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        if (WebFeatures.isSupported("OFF_SCREEN_PRERASTER")) {
            settings.setOffscreenPreRaster(true);
        }
        // The document-start script below reads insetTop and insetBottom through this
        // "AndroidNative" bridge.
        webView.addJavascriptInterface(new JsBridge(this), "AndroidNative");
        // The injected script runs before page scripts, and only for the asset origin. It marks
        // the document as native and seeds --sat/--sab so the first layout already has insets. Any
        // failure is swallowed, which leaves the insets to pushInsetsToWeb.
        if (WebFeatures.isSupported("DOCUMENT_START_SCRIPT")) {
            try {
                Set origins = Collections.singleton("https://appassets.androidplatform.net");
                ScriptInjector.addDocumentStartScript(webView,
                        "(function () {\n  var d = document.documentElement;\n  d.classList.add('native');\n  try {\n    var n = window.AndroidNative;\n    if (n) {\n      d.style.setProperty('--sat', n.insetTop() + 'px');\n      d.style.setProperty('--sab', n.insetBottom() + 'px');\n    }\n  } catch (e) {}\n})();",
                        origins);
            } catch (Throwable ignored) {
            }
        }
        webView.setWebViewClient(new PageClient(this));
        webView.setWebChromeClient(new ChromeClient(this));
        webView.postDelayed(new MainRunnable(this, 2), 2500L);
        webView.setOnApplyWindowInsetsListener(new MainCallback(this, 7));
        getBackDispatcher().addCallback(new BackCallback(this), this);

        // restoreState returns null when nothing could be restored. Only a successful restore
        // skips the start-screen load below.
        if (bundle != null && webView.restoreState(bundle) != null) {
            return;
        }
        // The saved start screen is kept only if it is home or splash; any other stored value is
        // ignored. The order of choice is intent screen, then saved screen, then
        // "screens/splash.html".
        String savedScreen = getSharedPreferences("snapdoc", MODE_PRIVATE).getString("start_screen", null);
        if (savedScreen == null || !savedScreen.equals("screens/home.html") && !savedScreen.equals("screens/splash.html")) {
            savedScreen = null;
        }
        String requested = screenFromIntent(getIntent());
        String screen;
        if (requested != null) {
            screen = requested;
        } else {
            screen = savedScreen != null ? savedScreen : "screens/splash.html";
        }
        webView.loadUrl("https://appassets.androidplatform.net/assets/web/" + screen);
    }

    @Override
    public final void onDestroy() {
        // Stop and shutdown sit in separate try blocks, so shutdown is still tried if stop throws.
        try {
            TextToSpeech tts = SpeechHolder.tts;
            if (tts != null) {
                tts.stop();
            }
        } catch (Throwable ignored) {
        }
        try {
            TextToSpeech tts = SpeechHolder.tts;
            if (tts != null) {
                tts.shutdown();
            }
        } catch (Throwable ignored) {
        }
        // The static speech and ad references are cleared so they do not keep this destroyed
        // activity or its views reachable.
        SpeechHolder.tts = null;
        SpeechHolder.ready = false;
        AdsManager.interstitialAd = null;
        AdsManager.rewardedAd = null;
        AdsManager.rewardCallback = null;
        AdsManager.adEventListener = null;
        BannerAdView banner = AdsManager.bannerView;
        if (banner != null) {
            banner.destroy();
        }
        AdsManager.bannerView = null;
        AdsManager.bannerContainer = null;
        AdsManager.bannerListener = null;
        // shutdown lets tasks already queued finish but rejects new ones.
        ioExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent. An invalid or missing screen
        // leaves the current page loaded.
        setIntent(intent);
        String screen = screenFromIntent(intent);
        if (screen != null) {
            webView.loadUrl("https://appassets.androidplatform.net/assets/web/" + screen);
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause, and resumed after super.onResume below.
        BannerAdView banner = AdsManager.bannerView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BannerAdView banner = AdsManager.bannerView;
        if (banner != null) {
            banner.resume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // When saving is disabled the bundle holds no WebView state, so the next onCreate fails
        // restoreState and loads a start screen instead.
        if (!stateSaveDisabled) {
            webView.saveState(bundle);
        }
    }

    /** Display name of the content, else the last path segment, else "document.pdf". */
    public final String queryDisplayName(Uri uri) {
        try {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                String name;
                try {
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        name = cursor.getString(columnIndex);
                    } else {
                        name = null;
                    }
                } catch (Throwable th) {
                    CloseableUtils.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
                if (name != null) {
                    return name;
                }
            }
            String last = uri.getLastPathSegment();
            return last != null ? last : "document.pdf";
        } catch (Throwable th) {
            return "document.pdf";
        }
    }

}
