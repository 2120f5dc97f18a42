/*
 * Holds three untyped slots and leaves build for subclasses to define.
 */
package unnamed;

public abstract class ProtoOwner {
    public Object primary;
    public Object secondary;
    public Object name;

    public abstract Object build();
}
