/*
 * Holds one int tag number, fixed at construction.
 */
package unnamed;

public class FieldTag implements EncodedType {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }
}
