/*
 * Reads client.status on every call, so the answer follows consent changes made after
 * construction; any other status gives false.
 */
package unnamed;

/** Ads may be requested once consent is obtained (3) or not required (1). */
public final class ConsentInfo {
    final ConsentClient client;

    public ConsentInfo(ConsentClient client) {
        this.client = client;
    }

    public boolean canRequestAds() {
        int status = client.status;
        return status == 1 || status == 3;
    }
}
