/*
 * Pairs a path string with an AssetsHandler, and both are fixed at construction.
 */
package unnamed;

public final class PathHandlerEntry {
    public final String path;
    public final AssetsHandler handler;

    public PathHandlerEntry(String path, AssetsHandler handler) {
        this.path = path;
        this.handler = handler;
    }
}
