/*
 * FieldTag subclass that adds nothing; CodecBuilder.withFieldTag creates these.
 */
package unnamed;

public final class FieldTagImpl extends FieldTag {
    public FieldTagImpl(int tag) {
        super(tag);
    }
}
