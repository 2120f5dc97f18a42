// Ad SDK stand-in: request configuration.
package unnamed;

import java.util.List;

public record RequestConfiguration(int childDirected, String maxContentRating, List testDeviceIds) {}
