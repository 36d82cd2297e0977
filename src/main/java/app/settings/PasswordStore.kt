/*
 * Hashes passwords with a salt kept per space name, and stores the hash, the salt and a key length
 * in the given SharedPreferences. hashPassword gets the stored salt or makes a new one, digests
 * password plus salt and, when asked to save, writes hash and salt through saveKey under keys
 * suffixed by the space name. getKey later reads that stored hash back for the same space.
 */
package app.settings

import android.content.SharedPreferences
import java.security.MessageDigest
import java.security.SecureRandom

class PasswordStore(
    private val sp: SharedPreferences
) {

    fun getKeyLength(): Int {
        return sp.getInt(
            "album_user_key_length",
            6
        )
    }

    private fun getSalt(space:String): String {
        return sp.getString("user_salt"+space, "") ?: ""
    }


    /**
     * Returns the stored salt for the space, or a fresh random 64-bit value in hex when none is
     * stored. The new salt is not persisted here, so until a call with save set, each hash for
     * that space uses a different salt.
     */
    private fun getOrCreateSalt(space:String):String{
        var s = getSalt(space)
        if (s.isEmpty()) {
            try {
                s = java.lang.Long.toHexString(
                    SecureRandom.getInstance("SHA1PRNG").nextLong()
                )
            } catch (e: Throwable) {
                // keep the empty salt
            }
        }
        return s
    }

    fun hashPassword(
        password: String,
        save: Boolean = false,
        space: String = ""
    ): String {
        val salt = getOrCreateSalt(space)
        var key: ByteArray= byteArrayOf()
        try {
            // SHA-1 (20 bytes) and SHA-256 (32 bytes) of password+salt are joined into 52 bytes,
            // hex-encoded to 104 uppercase characters, and those characters' bytes become the key.
            key = (
                MessageDigest
                    .getInstance("SHA-1")
                    .digest((password + salt).toByteArray()) +
                MessageDigest
                    .getInstance("SHA-256")
                    .digest((password + salt).toByteArray())
            ).toHex().toByteArray()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        if (save) {
            saveKey(key, salt, space)
        }
        return String(key)
    }

    fun getKey(space: String=""): String {
        var k = ""
        try {
            k = sp.getString("key"+space, "").toString()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return k
    }

    fun setKeyLength(length: Int) {
        sp.edit().putInt("album_user_key_length", length).apply()
    }

    private fun saveKey(key: ByteArray, salt: String, space: String) {
        try {
            run {
                sp.edit()
                    .putString("key"+space, String(key))
                    .putString("user_salt"+space, salt)
                    .apply()
                println("thread ${Thread.currentThread()}")
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    /**
     * Writes the high nibble, then the low one, for each byte. For example, 0xA5 read as -91 gives
     * (-91 shr 4) and 0x0F = 10, which is 'A', then 5, which is '5'.
     */
    private fun ByteArray.toHex(): String {
        val charArray = "0123456789ABCDEF"
        var out = ""
        for (i in indices) {
            out += charArray[(this[i].toInt() shr 4) and 0x0F]
            out += charArray[this[i].toInt() and 0x0F]
        }
        return out
    }
}
