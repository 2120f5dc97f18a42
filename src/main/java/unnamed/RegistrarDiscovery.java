/*
 * The constructor ignores both of its arguments, and discover returns a new, empty raw ArrayList
 * on every call.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/* The component registrars the app declares: it declares none. */
public final class RegistrarDiscovery {
    public RegistrarDiscovery(Context context, RegistrarLookup lookup) {
    }

    public ArrayList discover() {
        return new ArrayList();
    }
}
