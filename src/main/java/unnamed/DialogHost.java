/*
 * Interface for closing panels, looking up panel state and dispatching key events.
 */
package unnamed;

import android.view.KeyEvent;

public interface DialogHost {
    void closePanel(Object panelState, boolean doCallback);

    Object getPanelState(int featureId);

    boolean dispatchKeyEvent(KeyEvent event);
}
