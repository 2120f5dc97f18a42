/*
 * Wraps a base Context and adds nothing, so every call goes to it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class ThemedContext extends ContextWrapper {
    public ThemedContext(Context base) {
        super(base);
    }
}
