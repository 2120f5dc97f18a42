/*
 * Checks how the main activity picks its first page and window flag, holds drawing behind the
 * splash, keeps its page across recreation, handles back presses and records uncaught exceptions
 * in crash.txt. start launches the activity with an optional screen extra, and url reads the page
 * it last loaded.
 */
package com.evletra.docscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.WebPlumbingTest.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    final ShellApp app = (ShellApp) RuntimeEnvironment.getApplication();

    static ActivityController<MainActivity> start(String screen) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("snapdoc.screen", screen)).setup();
    }

    static String url(ActivityController<MainActivity> c) {
        return shadowOf(c.get().webView).getLastLoadedUrl();
    }

    @Test
    public void startHoldsSplashPicksScreenAndFlag() {
        // With frames paused, pre-draw is dispatched by hand below rather than by the framework.
        ShadowChoreographer.setPaused(true);
        // A name that climbs out of the screens folder is refused, and the splash page loads
        // instead.
        ActivityController<MainActivity> c = start("../x");
        assertEquals(WEB + "splash.html", url(c));
        assertTrue(shadowOf(c.get().getWindow()).getFlag(0x2000)); // FLAG_SECURE
        assertNotNull(c.get().getLayoutInflater().getFactory()); // the delegate was set up
        idle(100);
        ViewTreeObserver o = c.get().getWindow().getDecorView().getViewTreeObserver();
        assertTrue(o.dispatchOnPreDraw()); // held
        idle(2700); // no page event: the 2.5 s fallback
        // Past the fallback delay the hold is released, so pre-draw now returns false.
        assertFalse(o.dispatchOnPreDraw());
        assertEquals(WEB + "scan.html", url(start("scan.html")));
        // A plain page name is accepted, while a full URL is refused and falls back to the splash.
        assertEquals(WEB + "splash.html", url(start("http://x")));
        // With no screen extra the stored start_screen is used, and its screens/ prefix does not
        // appear in the loaded URL. A false secure preference leaves FLAG_SECURE off.
        app.getSharedPreferences("snapdoc", 0).edit().putString("start_screen", "screens/home.html").commit();
        app.getSharedPreferences("snapdoc.privacy", 0).edit().putBoolean("secure", false).commit();
        c = start(null);
        assertEquals(WEB + "home.html", url(c));
        assertFalse(shadowOf(c.get().getWindow()).getFlag(0x2000));
        // A new intent on the running activity switches the page without recreating it.
        c.newIntent(new Intent().putExtra("snapdoc.screen", "scan.html"));
        assertEquals(WEB + "scan.html", url(c));
    }

    @Test
    public void restoresGoesBackAndRecordsCrashes() throws Exception {
        ActivityController<MainActivity> c = start(null);
        ShadowWebView web = shadowOf(c.get().webView);
        // Two history entries make home.html the current page, which the saved state must carry
        // into a fresh activity.
        web.pushEntryToHistory(WEB + "splash.html");
        web.pushEntryToHistory(WEB + "home.html");
        Bundle state = new Bundle();
        c.saveInstanceState(state);
        assertEquals(WEB + "home.html", url(Robolectric.buildActivity(MainActivity.class).setup(state)));
        // The first back press goes back in history. With nothing left to go back to, the second
        // press finishes the activity.
        c.get().onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        // The recorder stands in as the existing handler, so onCreate wraps it and the test sees
        // both the file and the forwarded exception.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen[0] = e);
        app.onCreate(); // wraps the handler it finds
        Thread w = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "w-7");
        w.start();
        w.join();
        Thread.setDefaultUncaughtExceptionHandler(old);
        String text = Files.readString(app.getFilesDir().toPath().resolve("crash.txt"));
        // The file begins with the thread name, which is why the worker is named.
        assertTrue(text.startsWith("w-7") && text.contains("Exception: boom"));
        assertEquals("boom", seen[0].getMessage());
    }
}
