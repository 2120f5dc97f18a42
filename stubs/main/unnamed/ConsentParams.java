// Consent SDK stand-in: request parameters.
package unnamed;

public final class ConsentParams {
    public ConsentParams(int flags) {}
}
