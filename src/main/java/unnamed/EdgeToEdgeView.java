/*
 * A View that draws nothing; its only behavior is calling apply from onConfigurationChanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** The marker in the decor view: bar styles are applied again when the configuration changes. */
public final class EdgeToEdgeView extends View {
    final Runnable apply;

    public EdgeToEdgeView(Runnable apply, Context context) {
        super(context);
        this.apply = apply;
    }

    @Override
    protected void onConfigurationChanged(Configuration config) {
        // Runs on the UI thread, where configuration callbacks are delivered.
        apply.run();
    }
}
