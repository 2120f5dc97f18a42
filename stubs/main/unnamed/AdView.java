// Ad SDK stand-in: banner view, one with BaseAdView.
package unnamed;

import android.content.Context;

public class AdView extends BannerAdView {
    public AdView(Context context) {
        super(context);
    }
}
