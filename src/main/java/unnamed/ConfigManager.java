/*
 * Process-wide singleton that holds one shared, mutable ConfigState.
 */
package unnamed;

public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();
    public final ConfigState state = new ConfigState();
}
