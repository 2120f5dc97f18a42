/*
 * Carries one integer kind, fixed at construction, with no behaviour.
 */
package unnamed;

public final class RegistrarLookup {
    public final int kind;

    public RegistrarLookup(int kind) {
        this.kind = kind;
    }
}
