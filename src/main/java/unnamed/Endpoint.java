/*
 * Stateless class that exposes one shared default instance through a static getter.
 */
package unnamed;

public final class Endpoint {
    private static final Endpoint DEFAULT_INSTANCE = new Endpoint();

    public static Endpoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
