/*
 * Content frame for a dialog that hands key events to its host first and closes the host's panel 0
 * when a press lands outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.core.content.ContextCompat;

public final class DialogContentLayout extends ContentFrameLayout {
    public final DialogHost host;

    public DialogContentLayout(DialogHost dialogHost, ThemedContext context) {
        super(context);
        this.host = dialogHost;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A press up to 5 px past any edge still counts as inside: on a 100 by 100 view, x =
            // -5 passes through but x = -6 closes the panel and the event is consumed.
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // a touch outside the content closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                host.closePanel(host.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The host sees the event first, and the default dispatch runs only if it returns false.
        return this.host.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), resId));
    }
}
