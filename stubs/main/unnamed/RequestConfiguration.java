// Ad SDK stand-in: request configuration.
package unnamed;

import java.util.List;

public final class RequestConfiguration {
    public final int childDirected;
    public final String maxContentRating;
    public final List testDeviceIds;

    public RequestConfiguration(int childDirected, String maxContentRating, List testDeviceIds) {
        this.childDirected = childDirected;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
