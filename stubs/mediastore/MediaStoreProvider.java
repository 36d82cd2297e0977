// Stand-in for the system MediaStore provider (authority "media"): its rows are the image and video files found in a folder (by default the shared storage that holds DCIM, less Android/).
package mediastore;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Keeps one "files" table like MediaStore's, filled from the folder's files before every query.
 * Inserting creates the file under the folder (RELATIVE_PATH or DATA); deleting a row deletes its
 * file. A delete request (MediaStore.createDeleteRequest) is granted at once: its PendingIntent is
 * a broadcast that deletes the listed items when sent.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String ACTION_DELETE = "mediastore.DELETE_REQUEST";
    private static final String EXTRA_URIS = "uris";
    private static final int TYPE_IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    private static final int TYPE_VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    private SQLiteDatabase db;
    private File root;

    public MediaStoreProvider() {
        this(null);
    }

    public MediaStoreProvider(File root) {
        this.root = root;
    }

    @Override
    public boolean onCreate() {
        if (root == null) root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile();
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " title TEXT, _size INTEGER, mime_type TEXT, media_type INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                + " relative_path TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER, duration INTEGER DEFAULT 0,"
                + " width INTEGER DEFAULT 0, height INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0)");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ArrayList<Uri> uris = intent.getParcelableArrayListExtra(EXTRA_URIS);
                if (uris != null) for (Uri uri : uris) delete(uri, null, null);
            }
        }, new IntentFilter(ACTION_DELETE), Context.RECEIVER_NOT_EXPORTED);
        return true;
    }

    /** The folder this store lists. */
    public File getRoot() {
        return root;
    }

    private static int typeOf(String mime) {
        if (mime == null) return 0;
        if (mime.startsWith("image/")) return TYPE_IMAGE;
        if (mime.startsWith("video/")) return TYPE_VIDEO;
        return 0;
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        switch (name.substring(dot + 1).toLowerCase(Locale.ROOT)) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "heic": return "image/heic";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "webm": return "video/webm";
            case "mkv": return "video/x-matroska";
            case "mov": return "video/quicktime";
            default: return null;
        }
    }

    private String relativePath(File dir) {
        String path = root.toURI().relativize(dir.toURI()).getPath();
        return path.isEmpty() || path.endsWith("/") ? path : path + "/";
    }

    /**
     * Width, height, duration and orientation are never set here, so they keep their default of 0,
     * while MediaStore fills them from the file's metadata.
     */
    private ContentValues describe(File file, String mime) {
        File dir = file.getParentFile();
        long seconds = file.lastModified() / 1000;
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", file.getName());
        v.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        v.put("_size", file.length());
        v.put("mime_type", mime);
        v.put("media_type", typeOf(mime));
        v.put("bucket_id", dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        v.put("bucket_display_name", dir.getName());
        v.put("relative_path", relativePath(dir));
        v.put("date_added", seconds);
        v.put("date_modified", seconds);
        v.put("datetaken", file.lastModified());
        return v;
    }

    /** Brings the table in line with the folder: new files get rows, gone files lose theirs. */
    private synchronized void scan() {
        Set<String> seen = new HashSet<>();
        List<File> files = new ArrayList<>();
        collect(root, files);
        for (File file : files) {
            String path = file.getAbsolutePath();
            seen.add(path);
            ContentValues v = describe(file, mimeOf(file));
            try (Cursor c = db.query("files", new String[]{"_id", "mime_type"}, "_data=?", new String[]{path}, null, null, null)) {
                if (c.moveToFirst()) {
                    ContentValues size = new ContentValues();
                    size.put("_size", file.length());
                    size.put("date_modified", file.lastModified() / 1000);
                    db.update("files", size, "_id=?", new String[]{String.valueOf(c.getLong(0))});
                } else {
                    db.insert("files", null, v);
                }
            }
        }
        try (Cursor c = db.query("files", new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (!seen.contains(c.getString(1)) && !new File(c.getString(1)).exists()) {
                    db.delete("files", "_id=?", new String[]{String.valueOf(c.getLong(0))});
                }
            }
        }
    }

    private void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                if (!(dir.equals(root) && child.getName().equals("Android"))) collect(child, out);
            } else if (typeOf(mimeOf(child)) != 0) {
                out.add(child);
            }
        }
    }

    /** The rows a uri names: images, video or all files, and one row when it ends in an id. */
    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        StringBuilder where = new StringBuilder();
        if (segments.contains("images")) where.append("media_type=" + TYPE_IMAGE);
        else if (segments.contains("video")) where.append("media_type=" + TYPE_VIDEO);
        else where.append("media_type IN (" + TYPE_IMAGE + "," + TYPE_VIDEO + ")");
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) where.append(" AND _id=").append(Long.parseLong(last));
        if (selection != null && !selection.isEmpty()) where.append(" AND (").append(selection).append(")");
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No thumbnails are kept: callers then decode the file itself.
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        scan();
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File file;
        // Any relative path is taken here, while MediaStore rejects one that does not start with a
        // standard top folder such as DCIM/ or Pictures/ allowed for the collection.
        if (values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)) {
            file = new File(new File(root, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)), name);
        } else if (values.containsKey(MediaStore.MediaColumns.DATA)) {
            file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        } else {
            file = new File(new File(root, Environment.DIRECTORY_PICTURES), name);
        }
        try {
            file.getParentFile().mkdirs();
            // A name that already exists gives null in this stub, while MediaStore picks a free
            // name instead, such as one with a number added.
            if (!file.createNewFile()) return null;
        } catch (IOException e) {
            return null;
        }
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        if (mime == null) mime = mimeOf(file);
        ContentValues row = describe(file, mime);
        if (uri.getPathSegments().contains("images")) row.put("media_type", TYPE_IMAGE);
        if (uri.getPathSegments().contains("video")) row.put("media_type", TYPE_VIDEO);
        for (String key : new String[]{"title", "date_added", "datetaken", "is_pending"}) {
            if (values.containsKey(key)) row.put(key, values.getAsString(key));
        }
        long id = db.insert("files", null, row);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        int count = 0;
        try (Cursor c = db.query("files", new String[]{"_id", "_data"}, where(uri, selection), selectionArgs, null, null, null)) {
            while (c.moveToNext()) {
                new File(c.getString(1)).delete();
                count += db.delete("files", "_id=?", new String[]{String.valueOf(c.getLong(0))});
            }
        }
        return count;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        scan();
        // Only the row changes here: a new display name or relative path does not rename or move
        // the file, as it does in MediaStore.
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            return fd;
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return null;
        ClipData clip = extras.getParcelable("clip_data");
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        Intent intent = new Intent(ACTION_DELETE).setPackage(getContext().getPackageName())
                .putParcelableArrayListExtra(EXTRA_URIS, uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getBroadcast(getContext(), uris.hashCode(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return result;
    }
}
