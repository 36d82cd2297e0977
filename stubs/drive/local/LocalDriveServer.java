// Stands in for the Google Drive v3 server, which cannot be reached from here: a small Drive on this machine.
package drive.local;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Serves the Drive v3 calls the sync makes, on 127.0.0.1: files list (with the q forms the app
 * writes), get (metadata, or the content with a byte range), create (metadata, or a resumable
 * upload), update (name, trashed, modified time, parents), delete; changes.getStartPageToken and
 * changes.list; about (storage quota). File contents are kept in a folder, metadata in memory.
 * Requests need a bearer token from the Google Sign-In stand-in ("ya29.local.").
 */
public final class LocalDriveServer {
    private static final String FOLDER = "application/vnd.google-apps.folder";
    /**
     * One fixed limit for every account, where Drive reports each account's own quota.
     */
    private static final long QUOTA = 15L * 1024 * 1024 * 1024;

    private final HttpServer server;
    private final File dir;
    private final Map<String, JSONObject> files = new LinkedHashMap<>();
    private final Map<String, JSONObject> uploads = new HashMap<>();
    /** The change log: entry n is the change with page token n + 1. */
    private final List<String[]> changes = new ArrayList<>();
    private int nextId = 1;

    private LocalDriveServer(File dir) throws IOException {
        this.dir = dir;
        dir.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a Drive keeping its files in [dir]; its root URL is {@link #rootUrl()}. */
    public static LocalDriveServer start(File dir) throws IOException {
        return new LocalDriveServer(dir);
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored bytes of file [id], or null. */
    public synchronized byte[] content(String id) throws IOException {
        File f = new File(dir, id);
        return f.exists() ? Files.readAllBytes(f.toPath()) : null;
    }

    /** The metadata of the files (not folders) with parent [parentId] that are not trashed. */
    public synchronized List<JSONObject> filesIn(String parentId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : files.values()) {
            if (!FOLDER.equals(f.optString("mimeType")) && !f.optBoolean("trashed")
                    && f.optJSONArray("parents") != null && f.optJSONArray("parents").toString().contains("\"" + parentId + "\"")) {
                out.add(f);
            }
        }
        return out;
    }

    /** The first folder named [name], or null. */
    public synchronized JSONObject folder(String name) {
        for (JSONObject f : files.values()) {
            if (FOLDER.equals(f.optString("mimeType")) && name.equals(f.optString("name"))) return f;
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ya29.local.")) {
                send(ex, 401, error(401, "Request had invalid authentication credentials."));
                return;
            }
            String method = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (method == null) method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            InputStream in = ex.getRequestBody();
            if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new java.util.zip.GZIPInputStream(in);
            byte[] body = readAll(in);
            synchronized (this) {
                route(ex, method, path, query, body);
            }
        } catch (Exception e) {
            send(ex, 500, error(500, String.valueOf(e)));
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) throws Exception {
        if (path.equals("/drive/v3/about")) {
            long usage = 0;
            for (JSONObject f : files.values()) usage += f.optLong("size", 0);
            send(ex, 200, new JSONObject().put("storageQuota",
                    new JSONObject().put("limit", String.valueOf(QUOTA)).put("usage", String.valueOf(usage))));
        } else if (path.equals("/drive/v3/changes/startPageToken")) {
            send(ex, 200, new JSONObject().put("startPageToken", String.valueOf(changes.size() + 1)));
        } else if (path.equals("/drive/v3/changes")) {
            listChanges(ex, Integer.parseInt(q.get("pageToken")));
        } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
            JSONArray found = new JSONArray();
            // All matches come back in one response with full metadata, with no nextPageToken and
            // no fields filtering, where Drive pages results and returns only the requested
            // fields.
            for (JSONObject f : files.values()) {
                if (q.get("q") == null || new Query(q.get("q"), f).matches()) found.put(f);
            }
            send(ex, 200, new JSONObject().put("files", found));
        } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
            send(ex, 200, create(new JSONObject(new String(body, StandardCharsets.UTF_8)), null));
        } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
            String uploadId = "u" + (nextId++);
            uploads.put(uploadId, new JSONObject(new String(body, StandardCharsets.UTF_8))
                    .put("mimeType", ex.getRequestHeaders().getFirst("X-Upload-Content-Type")));
            new File(dir, uploadId).delete();
            ex.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            send(ex, 200, new JSONObject());
        } else if (path.equals("/upload/drive/v3/files") && method.equals("PUT")) {
            receiveChunk(ex, q.get("upload_id"), body);
        } else if (path.startsWith("/drive/v3/files/")) {
            String id = path.substring("/drive/v3/files/".length());
            JSONObject f = files.get(id);
            if (f == null) {
                send(ex, 404, error(404, "File not found: " + id + "."));
            } else if (method.equals("GET") && "media".equals(q.get("alt"))) {
                sendContent(ex, id);
            } else if (method.equals("GET")) {
                send(ex, 200, f);
            } else if (method.equals("PATCH")) {
                send(ex, 200, update(f, new JSONObject(new String(body, StandardCharsets.UTF_8)), q));
            } else if (method.equals("DELETE")) {
                // Only this entry goes; Drive also deletes a folder's descendants, whereas here
                // its children keep the removed id among their parents.
                files.remove(id);
                new File(dir, id).delete();
                changes.add(new String[]{id, now()});
                ex.sendResponseHeaders(204, -1);
                ex.close();
            }
        } else {
            send(ex, 404, error(404, "Not found"));
        }
    }

    private JSONObject create(JSONObject meta, File content) throws JSONException, IOException {
        String id = "f" + (nextId++);
        meta.put("id", id);
        meta.put("kind", "drive#file");
        if (!meta.has("modifiedTime")) meta.put("modifiedTime", now());
        meta.put("trashed", false);
        meta.put("capabilities", new JSONObject().put("canDownload", true));
        if (!meta.has("parents")) meta.put("parents", new JSONArray().put("root"));
        if (content != null) {
            content.renameTo(new File(dir, id));
            meta.put("size", String.valueOf(new File(dir, id).length()));
        }
        files.put(id, meta);
        changes.add(new String[]{id, meta.getString("modifiedTime")});
        return meta;
    }

    private JSONObject update(JSONObject f, JSONObject patch, Map<String, String> q) throws JSONException {
        // A trashed patch flags only this file, whereas Drive trashes a folder's contents with it.
        for (java.util.Iterator<String> keys = patch.keys(); keys.hasNext(); ) {
            String key = keys.next();
            f.put(key, patch.get(key));
        }
        if (!patch.has("modifiedTime")) f.put("modifiedTime", now());
        JSONArray parents = f.optJSONArray("parents");
        JSONArray kept = new JSONArray();
        for (int i = 0; parents != null && i < parents.length(); i++) {
            if (!parents.getString(i).equals(q.get("removeParents"))) kept.put(parents.getString(i));
        }
        if (q.get("addParents") != null) kept.put(q.get("addParents"));
        f.put("parents", kept);
        changes.add(new String[]{f.getString("id"), f.getString("modifiedTime")});
        return f;
    }

    /** A resumable upload's chunk: "Content-Range: bytes first-last/total", total "*" until the last. */
    private void receiveChunk(HttpExchange ex, String uploadId, byte[] body) throws Exception {
        File part = new File(dir, uploadId);
        String range = ex.getRequestHeaders().getFirst("Content-Range");
        String total = range == null ? String.valueOf(body.length) : range.substring(range.indexOf('/') + 1);
        // Chunks are written at whatever offset they name, without Drive's rule that each chunk
        // but the last is a multiple of 256 KiB.
        if (range != null && range.startsWith("bytes ") && !range.startsWith("bytes */")) {
            long first = Long.parseLong(range.substring(6, range.indexOf('-')));
            try (RandomAccessFile out = new RandomAccessFile(part, "rw")) {
                out.seek(first);
                out.write(body);
            }
        }
        if (!total.equals("*") && part.length() >= Long.parseLong(total)) {
            send(ex, 200, create(uploads.remove(uploadId), part));
        } else {
            ex.getResponseHeaders().set("Range", "bytes=0-" + (part.length() - 1));
            ex.sendResponseHeaders(308, -1);
            ex.close();
        }
    }

    private void sendContent(HttpExchange ex, String id) throws IOException {
        byte[] all = Files.readAllBytes(new File(dir, id).toPath());
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null) {
            ex.sendResponseHeaders(200, all.length);
            ex.getResponseBody().write(all);
            ex.close();
            return;
        }
        // Only bytes=first-last and bytes=first- are read; a suffix range such as bytes=-500,
        // which Drive serves, ends in a 500 here.
        String[] bounds = range.substring("bytes=".length()).split("-", -1);
        int first = Integer.parseInt(bounds[0]);
        int last = bounds[1].isEmpty() ? all.length - 1 : (int) Math.min(Long.parseLong(bounds[1]), all.length - 1);
        if (first > last) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
            ex.sendResponseHeaders(416, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + all.length);
        ex.sendResponseHeaders(206, last - first + 1);
        ex.getResponseBody().write(all, first, last - first + 1);
        ex.close();
    }

    /** The changes since [token]: each changed file once, as it is now, or removed. */
    private void listChanges(HttpExchange ex, int token) throws Exception {
        // All changes since the token come in one page with no nextPageToken, whereas Drive splits
        // long lists into pages.
        Map<String, JSONObject> latest = new LinkedHashMap<>();
        for (int i = Math.max(token - 1, 0); i < changes.size(); i++) {
            String[] c = changes.get(i);
            JSONObject f = files.get(c[0]);
            JSONObject change = new JSONObject().put("kind", "drive#change").put("fileId", c[0])
                    .put("removed", f == null).put("time", c[1]);
            if (f != null) change.put("file", f);
            latest.remove(c[0]);
            latest.put(c[0], change);
        }
        send(ex, 200, new JSONObject().put("changes", new JSONArray(latest.values()))
                .put("newStartPageToken", String.valueOf(changes.size() + 1)));
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Drive's q: comparisons (field = 'value' | true | false, 'value' in parents) joined by and, or and parentheses. */
    private static final class Query {
        private final String text;
        private final JSONObject file;
        private int pos;

        Query(String text, JSONObject file) {
            this.text = text;
            this.file = file;
        }

        boolean matches() {
            return or();
        }

        private boolean or() {
            boolean value = and();
            while (word("or")) value |= and();
            return value;
        }

        private boolean and() {
            boolean value = primary();
            while (word("and")) value &= primary();
            return value;
        }

        private boolean primary() {
            skip();
            if (text.charAt(pos) == '(') {
                pos++;
                boolean value = or();
                skip();
                pos++; // ')'
                return value;
            }
            if (text.charAt(pos) == '\'') {
                String value = string();
                word("in");
                skip();
                String field = name();
                JSONArray list = file.optJSONArray(field);
                for (int i = 0; list != null && i < list.length(); i++) {
                    if (value.equals(list.optString(i))) return true;
                }
                return false;
            }
            // Only = and in are understood; Drive's contains, !=, <, >, not and has are not.
            String field = name();
            skip();
            pos++; // '='
            skip();
            if (text.charAt(pos) == '\'') return string().equals(file.optString(field));
            return Boolean.parseBoolean(name()) == file.optBoolean(field);
        }

        private String name() {
            int start = pos;
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)))) pos++;
            return text.substring(start, pos);
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            pos++;
            while (text.charAt(pos) != '\'') {
                if (text.charAt(pos) == '\\') pos++;
                out.append(text.charAt(pos++));
            }
            pos++;
            return out.toString();
        }

        private boolean word(String w) {
            skip();
            if (text.startsWith(w + " ", pos) || text.startsWith(w + "(", pos)) {
                pos += w.length();
                return true;
            }
            return false;
        }

        private void skip() {
            while (pos < text.length() && text.charAt(pos) == ' ') pos++;
        }
    }
}
