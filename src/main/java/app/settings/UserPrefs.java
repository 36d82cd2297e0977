/*
 * Keeps user values in the private "spUser" shared preferences: the account and a generated device
 * id. The token is held only in a static field, so it starts empty and is not persisted. Also
 * provides a SHA-256 hex helper that works without context.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class UserPrefs {
   public static final UserPrefs INSTANCE = new UserPrefs();
   /**
    * Shared by all callers through the class and reset to "" when the process restarts.
    */
   private static String token = "";

   private UserPrefs() {
   }

   public final String getAccount(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences prefs = context.getSharedPreferences("spUser", Context.MODE_PRIVATE);
      // Returns "" when no account has been saved.
      return prefs.getString("spAccount", "");
   }

   /**
    * The first call generates a random UUID, stores it and returns it. Later calls return the
    * stored value. A stored empty string counts as missing and is replaced.
    */
   public final String getOrCreateDeviceId(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences prefs = context.getSharedPreferences("spUser", Context.MODE_PRIVATE);
      String stored = prefs.getString("deviceId", "");
      String deviceId = stored;
      boolean missing;
      if (stored == null || stored.length() == 0) {
         missing = true;
      } else {
         missing = false;
      }

      if (missing) {
         deviceId = UUID.randomUUID().toString();
         // apply writes asynchronously, so the new id is returned at once without waiting for the
         // disk write.
         context.getSharedPreferences("spUser", Context.MODE_PRIVATE).edit().putString("deviceId", deviceId).apply();
      }

      Intrinsics.checkNotNullExpressionValue(deviceId, "let(...)");
      return deviceId;
   }

   public final String getToken() {
      return token;
   }

   // Hex SHA-256 of the content, left-padded with zeros to 64 characters
   public final String sha256Hex(String content) throws NoSuchAlgorithmException {
      Intrinsics.checkNotNullParameter(content, "content");
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      String text = String.valueOf(content);
      // Hashes the bytes in the platform default charset, which is UTF-8 on Android. The same text
      // can give a different digest where the default differs.
      Charset charset = Charset.defaultCharset();
      Intrinsics.checkNotNullExpressionValue(charset, "defaultCharset(...)");
      byte[] bytes = text.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
      byte[] array = digest.digest(bytes);
      // Signum 1 keeps the number non-negative. toString(16) drops leading zeros, so a digest
      // starting with byte 0x0a yields "a..." and padStart restores the 64-character width.
      String hexStr = (new BigInteger(1, array)).toString(16);
      Intrinsics.checkNotNullExpressionValue(hexStr, "toString(...)");
      content = kotlin.text.StringsKt.padStart(hexStr, 64, '0');
      return content;
   }

   public final boolean saveAccount(Context context, String account) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(account, "account");
      SharedPreferences prefs = context.getSharedPreferences("spUser", Context.MODE_PRIVATE);
      // commit writes synchronously and returns whether the write succeeded, unlike the apply used
      // for the device id.
      boolean saved = prefs.edit().putString("spAccount", account).commit();
      return saved;
   }

   public final void setToken(String token) {
      Intrinsics.checkNotNullParameter(token, "token");
      UserPrefs.token = token;
   }
}
