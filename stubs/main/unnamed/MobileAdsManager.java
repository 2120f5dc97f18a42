// Ad SDK stand-in: the manager; initializing completes at once.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

public final class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();
    public final Object settingManagerLock = new Object(), stateLock = new Object();
    public final ArrayList<InitListener> pendingListeners = new ArrayList<>();
    public RequestConfiguration requestConfiguration;
    public SettingManagerService managerService;
    public boolean initializing, initialized;
    public AdPreloader interstitialPreloader, rewardedPreloader, appOpenPreloader;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    // adapter statuses: none here
    public Map<String, Object> getInitializationStatus() {
        return Map.of();
    }

    public void connectService(Context context) {
        if (managerService == null) managerService = new SettingManagerService();
    }

    public void initializeInternal() {
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            for (InitListener l : pendingListeners) l.onInitializationComplete(getInitializationStatus());
            pendingListeners.clear();
        }
    }
}
