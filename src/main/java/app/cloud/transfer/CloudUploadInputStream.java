/*
 * An InputStream that uploads a media file in the transfer format: a generated 24-byte header, the
 * file from byte 24 onward, then hex-encoded JSON metadata. The metadata carries the file's real
 * first 24 bytes and its album fields, so the download stream can restore the file. Files shorter
 * than 24 bytes are passed through unchanged. bytesRead counts output across the three sources and
 * decides which one the next read uses.
 */
package app.cloud.transfer;

import com.google.gson.Gson;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;
import com.rallevex.gallery.ui.cloud.file.EncryptionInfo;

import debuglog.AppLog;

import app.gallery.MediaStoreUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import ug.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CloudUploadInputStream extends InputStream {

    private final AlbumFile albumFile;
    private final File file;
    private final FileInputStream fileStream;
    private final Function0 interrupt;
    /**
     * Only read while bytesRead is below 24.
     */
    private ByteArrayInputStream headerStream;

    private ByteArrayInputStream infoStream;
    private final byte[] infoBytes;
    private final long fileLength;
    /**
     * Counts bytes returned, header included, so it reaches fileLength once the last file byte is
     * out.
     */
    private long bytesRead;
    private boolean encrypted;
    private final byte[] headerBytes;
    private final byte[] header;
    private final String filePath;
    private final String tag;

    public CloudUploadInputStream(AlbumFile albumFile, Function0 interrupt) {
        super();
        Intrinsics.checkNotNullParameter(albumFile, "albumFile");
        Intrinsics.checkNotNullParameter(interrupt, "interrupt");
        // Any exception, such as a missing file from FileInputStream, is rethrown unchanged by
        // sneakyThrow.
        try {
            this.albumFile = albumFile;
            this.interrupt = interrupt;
            this.tag = "CloudSyncUploadInput";
            this.filePath = MediaStoreUtil.Helper.toFilePath(albumFile.getUri());
            final File file = new File(this.filePath);
            this.file = file;
            this.fileLength = file.length();
            this.fileStream = new FileInputStream(this.filePath);
            CloudCipher cloudCipher = CloudCipher.INSTANCE;
            // Files of at least 24 bytes get the header, the metadata and the content shift;
            // shorter files stay as they are.
            this.encrypted = this.fileLength >= ((long) cloudCipher.getHeaderLength());
            byte[] firstBytes = new byte[cloudCipher.getHeaderLength()];
            if (this.encrypted) {
                // Leaves fileStream positioned at byte 24, so read continues the file after the
                // bytes that move into the metadata.
                this.fileStream.read(firstBytes);
            }
            this.header = firstBytes;
            byte[] encodedInfo = new byte[0];
            if (this.encrypted) {
                // Header bytes are hex-encoded into the head field, and the JSON is hex-encoded
                // again, so the metadata is twice its UTF-8 byte count.
                EncryptionInfo encryptionInfo = new EncryptionInfo(cloudCipher.bytesToHex(this.header), albumFile.getFileName(), albumFile.getImportTime(), albumFile.getCreateTime(), albumFile.getMediaType(), albumFile.getDuration(), albumFile.getSize());
                final String json = new Gson().toJson(encryptionInfo);
                AppLog.log.debugWithTag(this.tag, () -> "download encryptionInfoStr: " + json);
                Intrinsics.checkNotNull(json);
                byte[] bytes = json.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                String hex = cloudCipher.bytesToHex(bytes);
                Charset charset = Charsets.UTF_8;
                encodedInfo = hex.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(encodedInfo, "getBytes(...)");
            }
            this.infoBytes = encodedInfo;
            byte[] headerBuffer = new byte[cloudCipher.getHeaderLength()];
            byte[] keyBytes = cloudCipher.getKey().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            // Header layout: key bytes at 0 to 7, the file length at 8 to 15, and the file length
            // plus the metadata length at 16 to 23, which is where the metadata starts and ends in
            // the output; for a file of 100 bytes and 400 metadata bytes these are 100 and 500.
            System.arraycopy(keyBytes, 0, headerBuffer, 0, cloudCipher.getKey().length());
            System.arraycopy(cloudCipher.longToBytes(this.fileLength, 8), 0, headerBuffer, 8, 8);
            System.arraycopy(cloudCipher.longToBytes(this.fileLength + this.infoBytes.length, 8), 0, headerBuffer, 16, 8);
            this.headerBytes = headerBuffer;
            this.headerStream = new ByteArrayInputStream(this.headerBytes);
            this.infoStream = new ByteArrayInputStream(this.infoBytes);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void close() {
        AppLog.log.debugWithTag(this.tag, () -> "close");
        // Each stream is closed in its own try, so a failure in one is caught and discarded and
        // the others are still closed.
        try {
            Result.Companion companion = Result.b;
            this.headerStream.close();
            Result.b(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.b;
            Result.b(ResultKt.createFailure(th));
        }
        try {
            this.infoStream.close();
            Result.b(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.b;
            Result.b(ResultKt.createFailure(th));
        }
        try {
            this.fileStream.close();
            Result.b(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.b;
            Result.b(ResultKt.createFailure(th));
        }
    }

    @Override
    public int read() throws IOException {
        if (((Boolean) this.interrupt.invoke()).booleanValue()) {
            throw sneakyThrow(new InterruptedException("Download was interrupted"));
        }
        // Single-byte reads go through read(byte[], int, int) so header, content and info stay in
        // order.
        byte[] single = new byte[1];
        int n = read(single, 0, 1);
        return n <= 0 ? -1 : (single[0] & 0xFF);
    }

    // When encrypted, yields the generated header, then the file after its first bytes,
    // then the hex-encoded encryption info.
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        if (((Boolean) this.interrupt.invoke()).booleanValue()) {
            throw sneakyThrow(new InterruptedException("Download was interrupted"));
        }
        // Files too short for a header bypass the three-part layout.
        if (!this.encrypted) {
            return this.fileStream.read(b, off, len);
        }
        int fileRead = 0;
        int headerRead = 0;
        if (this.bytesRead < CloudCipher.INSTANCE.getHeaderLength()) {
            headerRead = this.headerStream.read(b, off, len);
            this.bytesRead += headerRead;
            if (headerRead == len) {
                return len;
            }
        }
        // Header bytes count towards bytesRead, so the 24 header bytes plus fileLength minus 24
        // content bytes end this phase at exactly fileLength.
        if (this.bytesRead < this.fileLength) {
            int read = this.fileStream.read(b, off + headerRead, len - headerRead);
            this.bytesRead += read;
            fileRead = read;
            if (headerRead + read == len) {
                return len;
            }
        }
        // Example with a 100-byte file: a first 64-byte read gives 24 header bytes and 40 file
        // bytes; the second gives the last 36 file bytes and 28 metadata bytes. Once all sources
        // are exhausted this returns -1 from infoStream.
        int infoRead = this.infoStream.read(b, off + headerRead + fileRead, len - (headerRead + fileRead));
        this.bytesRead += infoRead;
        return infoRead + headerRead + fileRead;
    }

    /**
     * Erasure turns the cast into a no-op, so checked exceptions leave the constructor and read
     * unwrapped; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
