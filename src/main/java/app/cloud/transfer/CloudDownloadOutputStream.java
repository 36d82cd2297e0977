/*
 * An OutputStream that receives a downloaded file in three phases selected by mode: the 24-byte
 * header, then the hex-encoded metadata, then the file body. readHeaderRange checks the buffered
 * header and returns the byte range that holds the metadata, and beginFileWrite decodes that
 * metadata, restores the original first 24 bytes into the cache file and switches writes to it.
 * finishDownload passes the cache path and the decoded metadata to the callback. The calls must
 * come in that order, and every write first polls the interrupt function.
 */
package app.cloud.transfer;

import com.google.gson.Gson;
import com.rallevex.gallery.ui.albumfile.data.AlbumFile;
import com.rallevex.gallery.ui.cloud.file.EncryptionInfo;

import debuglog.AppLog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import kotlin.Pair;
import ug.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

public final class CloudDownloadOutputStream extends OutputStream {

    /**
     * Receives the cache file path and the AlbumFile built from the decoded metadata.
     */
    private final Function2 callback;
    private EncryptionInfo encryptionInfo;
    private final Function0 interrupt;
    private final String logTag;
    // 0: header bytes, 1: encryption info, above 1: file content
    private int mode;
    /**
     * Stays null until beginFileWrite succeeds; writes in mode 2 are dropped while it is null.
     */
    private FileOutputStream outputStream;
    /**
     * Collects the bytes written in mode 0, read back by readHeaderRange.
     */
    private final ByteArrayOutputStream headBuffer = new ByteArrayOutputStream();
    /**
     * Collects the bytes written in mode 1, read back by beginFileWrite.
     */
    private final ByteArrayOutputStream bodyBuffer = new ByteArrayOutputStream();

    public CloudDownloadOutputStream(Function0 interrupt, Function2 callback) {
        super();
        Intrinsics.checkNotNullParameter(interrupt, "interrupt");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.interrupt = interrupt;
        this.callback = callback;
        this.logTag = "CloudSyncDownloadOutput";
    }

    /**
     * Only valid after beginFileWrite returned true; otherwise each checkNotNull on encryptionInfo
     * throws. Name, times, media type, duration and size come from the metadata, and every other
     * AlbumFile field is zero, false or empty.
     */
    public final void finishDownload(String downloadCacheFilePath) {
        Intrinsics.checkNotNullParameter(downloadCacheFilePath, "downloadCacheFilePath");
        Function2 function2 = this.callback;
        EncryptionInfo encryptionInfo = this.encryptionInfo;
        Intrinsics.checkNotNull(encryptionInfo);
        String fileName = encryptionInfo.getFileName();
        EncryptionInfo encryptionInfo2 = this.encryptionInfo;
        Intrinsics.checkNotNull(encryptionInfo2);
        long importTime = encryptionInfo2.getImportTime();
        EncryptionInfo encryptionInfo3 = this.encryptionInfo;
        Intrinsics.checkNotNull(encryptionInfo3);
        long createTime = encryptionInfo3.getCreateTime();
        EncryptionInfo encryptionInfo4 = this.encryptionInfo;
        Intrinsics.checkNotNull(encryptionInfo4);
        int mediaType = encryptionInfo4.getMediaType();
        EncryptionInfo encryptionInfo5 = this.encryptionInfo;
        Intrinsics.checkNotNull(encryptionInfo5);
        long duration = encryptionInfo5.getDuration();
        EncryptionInfo encryptionInfo6 = this.encryptionInfo;
        Intrinsics.checkNotNull(encryptionInfo6);
        function2.invoke(
                downloadCacheFilePath,
                new AlbumFile(
                        0L, fileName, 0L, "", "", "", importTime, createTime, 0L, 0L, mediaType,
                        duration, encryptionInfo6.getSize(), false, "", "", 0L, false, 0L, ""));
    }

    public final boolean beginFileWrite(String downloadCacheFilePath) throws IOException {
        Intrinsics.checkNotNullParameter(downloadCacheFilePath, "downloadCacheFilePath");
        // Switched before the checks, so after a false return later writes are discarded because
        // outputStream is still null.
        this.mode = 2;
        byte[] byteArray = this.bodyBuffer.toByteArray();
        // Same 1,000,000-byte cap that readHeaderRange puts on the metadata range.
        if (byteArray.length > 1000000) {
            return false;
        }
        CloudCipher cloudCipher = CloudCipher.INSTANCE;
        Intrinsics.checkNotNull(byteArray);
        Charset charset = Charsets.UTF_8;
        // The buffered bytes are hex text; decoding them gives the UTF-8 JSON that Gson maps to
        // EncryptionInfo, reversing what the upload stream produced.
        String hex = new String(byteArray, charset);
        byte[] infoBytes = cloudCipher.hexToBytes(hex);
        final String infoJson = new String(infoBytes, charset);
        AppLog.log.debugWithTag(this.logTag, () -> "download encryptionInfoStr: " + infoJson);
        EncryptionInfo encryptionInfo = (EncryptionInfo) new Gson().fromJson(infoJson, EncryptionInfo.class);
        byte[] headBytes = cloudCipher.hexToBytes(encryptionInfo.getHead());
        // The head field holds the file's original first 24 bytes as hex, so anything other than
        // 48 hex digits is rejected.
        if (headBytes.length != 24) {
            return false;
        }
        this.encryptionInfo = encryptionInfo;
        FileOutputStream fileOutputStream = new FileOutputStream(downloadCacheFilePath);
        this.outputStream = fileOutputStream;
        // These bytes go first so the cache file starts with the original content, and the body
        // writes that follow continue after them.
        fileOutputStream.write(headBytes);
        return true;
    }

    @Override
    public void close() {
        AppLog.log.debugWithTag(this.logTag, () -> "close");
        // Each buffer and the file stream is closed in its own try, so a failure in one is caught
        // and discarded and the rest are still closed.
        try {
            Result.Companion companion = Result.b;
            this.headBuffer.close();
            Result.b(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.b;
            Result.b(ResultKt.createFailure(th));
        }
        try {
            this.bodyBuffer.close();
            Result.b(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.b;
            Result.b(ResultKt.createFailure(th));
        }
        try {
            FileOutputStream fileOutputStream = this.outputStream;
            Unit unit;
            if (fileOutputStream != null) {
                fileOutputStream.close();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result.b(unit);
        } catch (Throwable th) {
            Result.Companion companion = Result.b;
            Result.b(ResultKt.createFailure(th));
        }
    }

    /**
     * Returns (start, end) of the metadata within the remote file, or (0, 0) when fewer than 24
     * header bytes arrived, the first 8 bytes do not match the key, or the range fails the bounds.
     */
    public final Pair readHeaderRange() {
        // From here on, writes go to bodyBuffer, even when (0, 0) is returned.
        this.mode = 1;
        byte[] byteArray = this.headBuffer.toByteArray();
        if (byteArray.length < 24) {
            Long zero = Long.valueOf(0);
            return new Pair(zero, zero);
        }
        Intrinsics.checkNotNull(byteArray);
        final byte[] prefix = ArraysKt.copyOfRange(byteArray, 0, 8);
        AppLog.log.debugWithTag(this.logTag, () -> "prefix: " + new String(prefix, Charsets.UTF_8));
        if (!Intrinsics.areEqual(new String(prefix, Charsets.UTF_8), CloudCipher.INSTANCE.getKey())) {
            Long zero = Long.valueOf(0);
            return new Pair(zero, zero);
        }
        CloudCipher cloudCipher = CloudCipher.INSTANCE;
        // Bytes 8 to 15 and 16 to 23 are big-endian longs, written by the upload stream as the
        // file length and the file length plus the metadata length.
        long start = cloudCipher.bytesToLong(ArraysKt.copyOfRange(byteArray, 8, 16));
        long end = cloudCipher.bytesToLong(ArraysKt.copyOfRange(byteArray, 16, 24));
        long length = end - start;
        // Example: start 100 and end 500 give length 400, which passes; end 110 gives length 10,
        // which yields (0, 0).
        if (end >= 24 && length >= 24 && length <= 1000000) {
            return new Pair(Long.valueOf(start), Long.valueOf(end));
        }
        Long zero = Long.valueOf(0);
        return new Pair(zero, zero);
    }

    @Override
    public void write(int i) throws IOException {
        // Polled on every write, so an interrupt aborts the download at the next chunk with an
        // InterruptedException thrown unchecked.
        if (((Boolean) this.interrupt.invoke()).booleanValue()) {
            throw sneakyThrow(new InterruptedException("Download was interrupted"));
        }
        // Mode 0 goes to headBuffer, mode 1 to bodyBuffer, and 2 or more to the cache file.
        if (this.mode > 1) {
            FileOutputStream fileOutputStream = this.outputStream;
            if (fileOutputStream != null) {
                fileOutputStream.write(i);
                return;
            }
            return;
        }
        if (this.mode == 1) {
            this.bodyBuffer.write(i);
        } else {
            this.headBuffer.write(i);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        if (((Boolean) this.interrupt.invoke()).booleanValue()) {
            throw sneakyThrow(new InterruptedException("Download was interrupted"));
        }
        if (this.mode > 1) {
            FileOutputStream fileOutputStream = this.outputStream;
            if (fileOutputStream != null) {
                fileOutputStream.write(b, off, len);
                return;
            }
            return;
        }
        if (this.mode == 1) {
            this.bodyBuffer.write(b, off, len);
        } else {
            this.headBuffer.write(b, off, len);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so the checked exception leaves write unwrapped; the
     * return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
