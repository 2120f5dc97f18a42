// Ad SDK stand-in: preloader of one ad format.
package unnamed;

import android.content.Context;

public final class AdPreloader {
    public AdPreloader(Context context, AdFormat format) {}
}
