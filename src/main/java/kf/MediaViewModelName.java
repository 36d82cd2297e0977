/*
 * Supplies the fully qualified name of MediaViewModel as a constant string.
 */
package kf;

public abstract class MediaViewModelName {
   public static String getViewModelClassName() {
      return "com.rallevex.media.MediaViewModel";
   }
}
