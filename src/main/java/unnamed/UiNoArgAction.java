/*
 * Runs bridge requests that carry no argument, chosen by kind: flipping the banner host between
 * shown and hidden, dropping the held rewarded interstitial, or halting speech. Any other kind
 * does nothing.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;

/** Bridge calls: 2 debugFakeBanner (toggles the banner host), 3 declineQuietOffer, 4 stopSpeaking. */
public final class UiNoArgAction implements UiCallback {
    final int kind;

    public UiNoArgAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke() {
        switch (kind) {
            case 2:
                FrameLayout host = AdsManager.bannerContainer;
                // Passes the opposite of the current visibility, so each call toggles.
                // bannerContainer must already be set or this throws.
                AdsManager.setBannerVisible(host, host.getVisibility() != View.VISIBLE);
                break;
            case 3:
                AdsManager.rewardedInterstitialAd = null;
                break;
            case 4:
                TextToSpeech tts = SpeechHolder.tts;
                if (tts != null) tts.stop();
                break;
        }
    }
}
