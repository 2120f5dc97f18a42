/*
 * Sends the held Android Message once, clears it, then gives this sender back to the pool; a
 * second call throws NullPointerException.
 */
package unnamed;

import android.os.Message;

import java.util.Objects;

public final class MessageSender {
    public Message pendingMessage;

    public final void sendAndRecycle() {
        Objects.requireNonNull(pendingMessage);
        pendingMessage.sendToTarget();
        pendingMessage = null;
        MessagePool.recycle(this);
    }
}
