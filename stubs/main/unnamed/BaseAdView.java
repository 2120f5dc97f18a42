// Ad SDK stand-in: banner view. No ad server: nothing loads.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {}
    public void setAdSize(AdSize size) {}
    public void setAdListener(BannerAdListener listener) {}
    public void loadAd(AdRequest request) {}
    public void pause() {}
    public void resume() {}
    public void destroy() {}
}
