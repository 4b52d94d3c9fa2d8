/*
 * Creates a cipher object for a key alias; the algorithm or padding lookup may fail.
 */
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface KeyProvider {
    Object createCipher(String keyAlias) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
