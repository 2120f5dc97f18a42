// Ad SDK stand-in: settings manager service (nothing to set up here).
package unnamed;

import android.os.RemoteException;

public final class SettingManagerService {
    public void registerInitCallback(InitStatusCallback callback) throws RemoteException {}

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {}
}
