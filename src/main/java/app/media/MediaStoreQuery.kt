/*
 * Queries the device MediaStore through the ContentResolver and turns the rows into album and
 * media lists, each emitted once by a cold Flow. Both public loaders build their WHERE clause
 * through buildQueryParts, which trims a fixed four-part template according to bucket, media type
 * and GIF flag, and they pick the table URI from the media type. loadAlbums walks its cursor
 * twice, first counting rows per bucket and then taking each bucket's first row as its thumbnail,
 * and prepends a synthetic album with id -1. loadMedia maps each row to a MediaItem, deriving its
 * content URI from the row's MIME type.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import app.media2.MediaItem
import app.media2.MediaType
import app.media2.SysAlbum

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import com.rallevex.gallery.R

/**
 * MediaStore query utility for building cursors and URIs.
 * Encapsulates all ContentResolver query logic for MediaStore.
 */
object MediaStoreQuery {

    /**
     * Goes last in the selection template and pairs with GIF_MIME_TYPE as the final argument; the
     * leading space and AND let it follow the size or media_type clause directly.
     */
    private const val EXCLUDE_GIF = " AND mime_type!=?"

    // ── MediaStore column projection ──
    private val PROJECTION = arrayOf("_id", "bucket_display_name", 
        "bucket_id", "mime_type")

    // ── MediaStore column names ──
    private const val COLUMN_BUCKET_ID = "bucket_id"
    private const val COLUMN_BUCKET_NAME = "bucket_display_name"
    private const val COLUMN_ID = "_id"
    private const val COLUMN_SIZE = "_size"
    private const val COLUMN_MIME_TYPE = "mime_type"
    private const val COLUMN_MEDIA_TYPE = "media_type"
    private const val COLUMN_DATE_TAKEN = "datetaken"
    private const val COLUMN_DATE_ADDED = "date_added"
    private const val COLUMN_DURATION = "duration"

    // ── Media type values ──
    private const val MEDIA_TYPE_IMAGE = "1"
    private const val MEDIA_TYPE_VIDEO = "3"

    // ── MIME type patterns ──
    private const val MIME_IMAGE = "image"
    private const val MIME_VIDEO = "video"

    // ── Value threshold: timestamps above this are in milliseconds ──
    private const val TIMESTAMP_MS_THRESHOLD = 32503651200L

    private const val GIF_MIME_TYPE = "image/gif"
    private val EXCLUDED_MIME_ARGS = arrayOf(GIF_MIME_TYPE)

    /**
     * Query/select selection string
     */
    private val SELECTION = "_size>0 AND mime_type != ?"

    /**
     * Sorting by date taken, descending, puts the newest row first, which loadAlbums relies on
     * when it picks thumbnails.
     */
    private val SORT_ORDER = arrayOf(
        COLUMN_DATE_TAKEN,
        " DESC"
    ).joinToString("")

    /**
     * Resolve the base URI for a MediaType.
     */
    private fun MediaType.resolveBaseUri(): Uri = when (this) {
        // For IMAGE and VIDEO the table itself limits the type; any other value reads the Files
        // table, where the media_type clause from buildQueryParts does the filtering.
        MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Files.getContentUri("external")
    }

    /**
     * Build query parts from bucket ID and media type.
     */
    private fun Long.buildQueryParts(
        mediaType: MediaType,
        withoutGif: Boolean
    ): Pair<String, Array<String>> {
        // The removals below go by index, so the GIF entry (3) is removed first, then the
        // media-type entry (2), then the bucket entry (0), which keeps each later index valid.
        // Each "?" here lines up with the argument at the same position in selectionArgs.
        val selectionParts = arrayListOf(
            "$COLUMN_BUCKET_ID=? AND ",
            "$COLUMN_SIZE>0",
            " AND ($COLUMN_MEDIA_TYPE=? OR $COLUMN_MEDIA_TYPE=?)",
            EXCLUDE_GIF
        )

        // Arguments start in placeholder order: bucket id, video code, image code, GIF MIME type.
        val selectionArgs = arrayListOf(
            "$this", MEDIA_TYPE_VIDEO,
            MEDIA_TYPE_IMAGE, GIF_MIME_TYPE
        )

        // Keep GIFs: drop the mime type filter.
        if (withoutGif) {
            selectionParts.removeAt(3)
            selectionArgs.removeAt(3)
        }

        // A single media type is already covered by its base URI.
        if (mediaType in arrayOf(MediaType.VIDEO, MediaType.IMAGE)) {
            // The media_type clause holds two placeholders, so two arguments go, index 2 and then
            // index 1, leaving the bucket id and, if kept, the GIF type.
            selectionParts.removeAt(2)
            selectionArgs.removeAt(2)
            
            selectionArgs.removeAt(1)
        }

        // -1 means all buckets.
        if (this@buildQueryParts == -1L) {
            // Dropping the bucket entry also drops its trailing " AND ", so the string then starts
            // at "_size>0".
            selectionParts.removeAt(0)
            selectionArgs.removeAt(0)
        }

        // Example: bucket -1, IMAGE and withoutGif false end as "_size>0 AND mime_type!=?" with
        // args ["image/gif"]; bucket 5, a MediaType other than IMAGE or VIDEO and withoutGif true
        // give "bucket_id=? AND _size>0 AND (media_type=? OR media_type=?)" with ["5","3","1"].
        var selectionStr = ""
        selectionParts.forEach {
            selectionStr += it
        }

        return selectionStr to selectionArgs.toTypedArray()
    }

    /**
     * Build item URI from cursor and id.
     */
    private fun buildUri(cursor: Cursor, id: Long): Uri {
        // The MIME string is forced non-null with !!, so callers must pass a cursor positioned on
        // a row whose projection includes mime_type.
        val mimeTypeColumnIndex = cursor
            .getColumnIndex(COLUMN_MIME_TYPE)
        
        val mimeType = cursor
            .getString(mimeTypeColumnIndex)!!

        // Matching is by substring, so a type containing "image" maps to the Images table, one
        // containing "video" to the Video table, and anything else to the Files table;
        // withAppendedId then adds the row id as the last path segment.
        val contentUri = mimeType.run {
            when {
                contains(MIME_IMAGE) ->
                    MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI
                contains(MIME_VIDEO) ->
                    MediaStore.Video.Media
                        .EXTERNAL_CONTENT_URI
                else ->
                    MediaStore.Files
                        .getContentUri("external")
            }
        }
        
        return ContentUris.withAppendedId(
            contentUri, id
        )
    }
    
    // ── Higher-level query operations ──

    /**
     * Load all albums from MediaStore.
     */
    fun loadAlbums(
        context: Context, 
        mediaType: MediaType,
        withoutGif: Boolean = false
    ): Flow<List<SysAlbum>> = flow {
        val albums = mutableListOf<SysAlbum>()
        
        // -1 tells buildQueryParts to add no bucket filter, so the cursor spans every bucket.
        val (selection, args) = (-1L).buildQueryParts(mediaType, withoutGif)
        
        // A null cursor skips the block below, and an empty list is emitted.
        val cursor = context.contentResolver.query(
            mediaType.resolveBaseUri(),
            PROJECTION,
            selection,
            args,
            SORT_ORDER
        )
        cursor?.use { c ->
            val cursorBucketIdColumnIndex = c.getColumnIndex(COLUMN_BUCKET_ID)
            // The first pass counts rows per bucket_id; for example, rows in buckets 7, 7 and 9
            // give {7=2, 9=1}. The loop leaves the cursor past the end, which is why the next step
            // rewinds with moveToFirst.
            val bucketCounts = hashMapOf<Long, Int>()
            while (c.moveToNext()) {
                val bucketId = c.getLong(cursorBucketIdColumnIndex)
                val count = bucketCounts[bucketId] ?: 0
                bucketCounts[bucketId] = count + 1
            }
            
            // Build individual album entries with thumbnails.
            if (c.moveToFirst()) {
                // Rows come newest first, so the first row seen for a bucket supplies its
                // thumbnail, and later rows of that bucket are skipped through this set. The
                // result is one album per bucket, in the order of each bucket's newest item.
                val bucketIdSet = hashSetOf<Long>()
                do {
                    val bucketId = c.getLong(cursorBucketIdColumnIndex)
                    if (bucketId !in bucketIdSet) {
                        val id = c.getLong(
                            c.getColumnIndex(COLUMN_ID)
                        )
                        // A null bucket name becomes an empty string.
                        val bucketName = c.getString(
                            c.getColumnIndex(COLUMN_BUCKET_NAME)
                        ) ?: ""
                        val thumbPath = buildUri(c, id).toString()
                        val album = SysAlbum(
                            bucketId,
                            thumbPath,
                            bucketName,
                            bucketCounts[bucketId] ?: 0
                        )
                        albums.add(album)
                        bucketIdSet.add(bucketId)
                    }
                } while (c.moveToNext())
            }
            
            // Add "All" album at position 0 with the most-recent thumbnail.
            if (c.moveToFirst()) {
                val thumbId = c.getLong(
                    c.getColumnIndex(COLUMN_ID)
                )
                val thumbPath = buildUri(c, thumbId).toString()
                val allMediasString = context.getString(R.string.sys_album_all_medias)
                // The total is the sum of the per-bucket counts, so {7=2, 9=1} gives the "All"
                // album a count of 3, the cursor's row count. Its id of -1 is the value
                // buildQueryParts reads as all buckets.
                val totalCount = bucketCounts.values.sum()
                val allAlbum = SysAlbum(
                    -1L,
                    thumbPath,
                    allMediasString,
                    totalCount
                )
                albums.add(0, allAlbum)
            }
        }
        // Emitted once after the cursor closes; a query with no rows yields an empty list without
        // the "All" entry.
        emit(albums)
    }

    /**
     * Load media items for a specific album.
     */
    fun loadMedia(
        context: Context,
        bucketId: Long,
        mediaType: MediaType,
        excludeGif: Boolean,
    ): Flow<List<MediaItem>> = flow {
        // The code below reads these columns back by position: 0 id, 1 mime type, 2 date added, 3
        // size, 4 bucket id, 5 bucket name, and 6 duration, which exists only when the type is not
        // IMAGE.
        val basicProjection = mutableListOf(
            COLUMN_ID,
            COLUMN_MIME_TYPE,
            COLUMN_DATE_ADDED,
            COLUMN_SIZE,
            COLUMN_BUCKET_ID,
            COLUMN_BUCKET_NAME
        )
        if (mediaType != MediaType.IMAGE) {
            basicProjection.add(COLUMN_DURATION)
        }
        val projection = basicProjection.toTypedArray()

        val (selection, args) = bucketId.buildQueryParts(
            mediaType, excludeGif
        )
        
        val items = mutableListOf<MediaItem>()
        // A query that throws becomes a null cursor, so the flow emits an empty list instead of
        // failing.
        val cursor = runCatching {
            context.contentResolver.query(
                mediaType.resolveBaseUri(),
                projection,
                selection,
                args,
                COLUMN_DATE_ADDED.run {
                    // Rows are ordered by date added, newest first.
                    arrayOf(this, " DESC").joinToString(
                        ""
                    )
                }
            )
        }.getOrNull()
        
        cursor?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(
                    c.getColumnIndexOrThrow(COLUMN_ID)
                )
                
                val mimeTypeColumnIndex = c.getColumnIndex(
                    projection[1]
                )
                
                // isVideo is false when the mime_type column is missing and true or false by
                // substring match otherwise. It is null when reading the value throws, as calling
                // indexOf on a null string does, and rows with null are skipped.
                val isVideo =
                    if (mimeTypeColumnIndex < 0) false else runCatching {
                        val mimeType = c.getString(
                            mimeTypeColumnIndex
                        )
                        mimeType.indexOf(MIME_VIDEO) != -1
                    }.getOrNull()
                
                if (isVideo != null) {
                    // Unlike buildUri, this gives every non-video row an Images URI, even when the
                    // row was read from the Files table.
                    val baseUri = if (isVideo) {
                        MediaStore.Video.Media
                            .EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Images.Media
                            .EXTERNAL_CONTENT_URI
                    }
                    val contentUri = ContentUris.withAppendedId(
                        baseUri, id
                    ).toString()
                    val bId = c.getLong(
                        c.getColumnIndex(projection[4])
                    )
                    val mediaTypeValue = 
                        if (isVideo) MediaType.VIDEO 
                        else MediaType.IMAGE
                    val dateAdded = c.getLong(
                        c.getColumnIndex(projection[2])
                    ).run {
                        // A value above TIMESTAMP_MS_THRESHOLD is divided by 1000, so a
                        // millisecond value comes out in seconds and a seconds value passes
                        // through unchanged.
                        if (this > TIMESTAMP_MS_THRESHOLD) (this / 1000)
                        else (this)
                    }
                    // Duration is read from position 6 only for video rows; every other row gets
                    // 0.
                    val duration = if (isVideo) c.getLong(
                        c.getColumnIndex(projection[6])
                    ) else 0L
                    val size = c.getLong(
                        c.getColumnIndex(projection[3])
                    )
                    
                    // The fourth argument is an empty string, not the bucket name held at
                    // projection position 5.
                    val item = MediaItem(
                        id,
                        contentUri,
                        bId,
                        "",
                        mediaTypeValue,
                        dateAdded,
                        duration,
                        size,
                    )
                    items.add(item)
                }
            }
        }
        // Emits once, with all kept rows in cursor order.
        emit(items)
    }
}
