/*
 * Callback that receives a private key and a public key as raw byte arrays in a single call.
 */
package unnamed;

public interface KeyPairConsumer {
    void onKeyPair(byte[] privateKey, byte[] publicKey);
}
