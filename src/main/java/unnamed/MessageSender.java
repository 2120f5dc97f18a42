package unnamed;

import android.os.Message;

public final class MessageSender {
    public Message pendingMessage;

    public final void sendAndRecycle() {
        pendingMessage.getClass();
        pendingMessage.sendToTarget();
        pendingMessage = null;
        MessagePool.recycle(this);
    }
}
