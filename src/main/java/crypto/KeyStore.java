/*
 * Thin wrapper over Cipher.getInstance that uses the provider overload only when a provider is
 * given.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class KeyStore {
    /** A Cipher for the transformation name, from provider, or the default one when it is null. */
    public Object getInstance(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Cipher.getInstance(String, Provider) throws IllegalArgumentException for a null
        // provider, so null takes the default lookup.
        return provider == null ? Cipher.getInstance(name) : Cipher.getInstance(name, provider);
    }
}
