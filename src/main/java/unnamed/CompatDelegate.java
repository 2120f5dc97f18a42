/*
 * Installs a view factory that does nothing and has an empty onCreate, so view inflation stays
 * with the platform.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

public final class CompatDelegate {
    public final Activity activity;

    public CompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void installViewFactory() {
        LayoutInflater inflater = activity.getLayoutInflater();
        // LayoutInflater refuses a second factory, so one that is already set is left in place.
        if (inflater.getFactory() == null) inflater.setFactory((n, c, a) -> null); // the platform makes every view
    }

    public void onCreate() {
        // no action bar or night mode to set up
    }
}
