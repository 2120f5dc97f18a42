/*
 * Supplies one of an owner's values chosen by index: 0 gives primary, 1 gives name, 2 gives the
 * result of owner.build() on each call, and any other index gives secondary. Primary and secondary
 * go through Objects.requireNonNull, so an unset value throws NullPointerException; getPrimary and
 * getSecondary make the same checks outside the switch.
 */
package unnamed;

import java.util.Objects;

public final class ValueSupplier implements ValueProvider {
    public final int index;
    public final ProtoOwner owner;

    public ValueSupplier(ProtoOwner protoOwner, int i) {
        this.index = i;
        this.owner = protoOwner;
    }

    public PrimaryValue getPrimary() {
        PrimaryValue primary = (PrimaryValue) this.owner.primary;
        Objects.requireNonNull(primary);
        return primary;
    }

    public SecondaryValue getSecondary() {
        SecondaryValue secondary = (SecondaryValue) this.owner.secondary;
        Objects.requireNonNull(secondary);
        return secondary;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                PrimaryValue primary = (PrimaryValue) this.owner.primary;
                Objects.requireNonNull(primary);
                return primary;
            }
            case 1:
                return (String) this.owner.name;
            case 2:
                return this.owner.build();
            default: {
                SecondaryValue secondary = (SecondaryValue) this.owner.secondary;
                Objects.requireNonNull(secondary);
                return secondary;
            }
        }
    }
}
