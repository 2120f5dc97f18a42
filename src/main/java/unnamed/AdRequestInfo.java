/*
 * Immutable holder for one request id string, set once in the constructor.
 */
package unnamed;

public final class AdRequestInfo {
    public final String requestId;

    public AdRequestInfo(String requestId) {
        this.requestId = requestId;
    }
}
