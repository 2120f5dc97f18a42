// Ad SDK stand-in: banner view, one with BaseAdView.
package unnamed;

import android.content.Context;

public class BannerAdView extends BaseAdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
