/*
 * A shared list of MessageSender objects guarded by its own lock. recycle keeps at most 50 and
 * drops any further senders.
 */
package unnamed;

import java.util.ArrayList;

public final class MessagePool {
    public static final ArrayList<MessageSender> pool = new ArrayList<>();

    public static void recycle(MessageSender sender) {
        synchronized (pool) {
            if (pool.size() < 50) pool.add(sender);
        }
    }
}
