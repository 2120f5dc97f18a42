/*
 * A single mutable flag, false by default, shared through ConfigManager.instance.
 */
package unnamed;

public final class ConfigState {
    public boolean didReset;
}
