/*
 * AES in CBC mode for strings: encrypt turns UTF-8 text into Base64 ciphertext and decrypt
 * reverses it. Both methods rebuild the same key on every call, by PBKDF2 with HMAC-SHA1 over a
 * fixed passphrase and salt, and both use the same fixed IV, so text encrypted here decrypts here.
 * Neither method throws; any failure is printed and yields null.
 */
package app.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class AesStringCipher {
    /**
     * Single shared instance; the private constructor keeps callers on it.
     */
    public static final AesStringCipher instance = new AesStringCipher();
    private AesStringCipher() { /* no op */ }

    public final String decrypt(String strToDecrypt) {
        try {
            byte[] decodedIV = Base64.decode("bVQzNFNhRkQ1Njc8UUFaWA==", 0);
            IvParameterSpec ivSpec = new IvParameterSpec(decodedIV);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            char[] keyAsCharArray = "tK5UTUi+DPh9lIlBxya5XVsmeDCoUl6vHhdIESMB7sQ=".toCharArray();
            byte[] decodedSalt = Base64.decode("QWlGNHNhMTJTQWZ2bGhpV9U=", 0);
            // 10000 PBKDF2 iterations and a 256-bit output give a 32-byte key, so the cipher runs
            // AES-256. Changing either number changes the key and leaves earlier ciphertext
            // unreadable.
            PBEKeySpec keySpec = new PBEKeySpec(keyAsCharArray, decodedSalt, 10000, 256);
            byte[] tmpKey = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(tmpKey, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, ivSpec);

            byte[] decodedData = Base64.decode(strToDecrypt, 0);
            byte[] result = cipher.doFinal(decodedData);
            return new String(result, Charsets.UTF_8);

        } catch (Exception e) {
            System.out.println("Error while decrypting: "+e);
        }
        // Reached only after an exception, such as from input that is not valid Base64, so callers
        // must handle a null result.
        return null;
    }

    public final String encrypt(String strToEncrypt) {
        try {
            // Decode and create IV parameter spec
            byte[] decodedIV = Base64.decode("bVQzNFNhRkQ1Njc8UUFaWA==", 0);
            IvParameterSpec ivSpec = new IvParameterSpec(decodedIV);

            // Create secret key spec
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            char[] keyAsCharArray = "tK5UTUi+DPh9lIlBxya5XVsmeDCoUl6vHhdIESMB7sQ=".toCharArray();
            byte[] decodedSalt = Base64.decode("QWlGNHNhMTJTQWZ2bGhpV9U=", 0);
            PBEKeySpec keySpec = new PBEKeySpec(keyAsCharArray, decodedSalt, 10000, 256);
            byte[] tmpKey = factory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(tmpKey, "AES");

            // Initialize cipher
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

            // Encrypt
            byte[] encryptedData = cipher.doFinal(strToEncrypt.getBytes(Charsets.UTF_8));
            return Base64.encodeToString(encryptedData, 0);

        } catch (Exception e) {
            System.out.println("Error while encrypting: " + e);
        }
        return null;
    }
}
