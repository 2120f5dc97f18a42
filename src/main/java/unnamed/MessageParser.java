/*
 * One method turns a Bytes input into an object, with a ParseRegistry passed alongside.
 */
package unnamed;

public interface MessageParser {
    Object parse(Bytes data, ParseRegistry registry);
}
