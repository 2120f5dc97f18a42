// Ad SDK stand-in: ad request.
package unnamed;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {}
}
