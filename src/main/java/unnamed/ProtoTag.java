/*
 * A marker interface with no methods, implemented by ProtoTagImpl.
 */
package unnamed;

public interface ProtoTag {
}
