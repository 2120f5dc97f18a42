/*
 * Implements ProtoTag by carrying one integer tag fixed at construction.
 */
package unnamed;

public final class ProtoTagImpl implements ProtoTag {
    public final int tag;

    public ProtoTagImpl(int tag) {
        this.tag = tag;
    }
}
