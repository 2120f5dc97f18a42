/*
 * Declares no members, so instances carry no configuration data.
 */
package unnamed;

public final class ConnectionConfig {
}
