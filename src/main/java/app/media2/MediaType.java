/*
 * Seven constants; MediaItem stores one and passes it to MediaModel.
 */
package app.media2;

public enum MediaType {
    MEDIA,
    ALBUM,
    VIDEO,
    IMAGE,
    AUDIO,
    CAMERA,
    AD
}
