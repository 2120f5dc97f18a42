/*
 * The constructor ignores kind, so every instance does both jobs. onResult does nothing, and test
 * reads the night bits of uiMode from the given Resources.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.function.Predicate;

/** Kind 1: the consent answer (no use); kind 2: night mode on? */
public final class SimpleCallback implements InitCallback, Predicate {
    public SimpleCallback(int kind) {
    }

    public void onResult(Boolean initialized) {
    }

    public boolean test(Object resources) {
        return (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
