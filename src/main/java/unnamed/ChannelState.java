/*
 * Holds one channel's config and listener together with a new 64-element chunk buffer; the three
 * public status flags start false.
 */
package unnamed;

public final class ChannelState {
    public final ConnectionConfig config;
    public final MessageListener listener;
    public final ChunkBuffer buffer;
    public boolean isReady;
    public boolean isRunning;
    public boolean isClosed;

    public ChannelState(ConnectionConfig config, MessageListener listener) {
        this.config = config;
        this.listener = listener;
        this.buffer = new ChunkBuffer(64, new byte[64]);
    }
}
