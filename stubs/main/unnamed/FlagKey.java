// Ad SDK stand-in: flag key with its default value.
package unnamed;

public final class FlagKey {
    public final Object value;

    public FlagKey(Object value) {
        this.value = value;
    }
}
