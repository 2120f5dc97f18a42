// Ad SDK stand-in: flag store: every flag keeps its default.
package unnamed;

import android.content.Context;

public final class AdsFlags {
    public static final FlagKey backgroundInitFlag = new FlagKey(Boolean.FALSE);

    public static void initialize(Context context) {}

    public Object read(FlagKey key) {
        return key.value;
    }
}
