/*
 * Static helpers shared by the upload and download streams of the cloud transfer format:
 * big-endian conversion between longs and bytes, uppercase hex encoding and decoding, and the
 * constants for a 24-byte header. The upload side builds the header and hex-encodes its metadata
 * with these, and the download side reverses both steps.
 */
package app.cloud.transfer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class CloudCipher {
    public static final CloudCipher INSTANCE = new CloudCipher();
    /**
     * Unused by the methods shown here.
     */
    private static final String tag = "CloudSyncEncryption";
    private static final int headerLength = 24;
    /**
     * Its UTF-8 bytes fill header bytes 0 to 7, and the download side compares those bytes against
     * this string.
     */
    private static final String key = "Example@";

    private CloudCipher() {
    }

    /**
     * Folds bytes big-endian: {0x01, 0x02} gives 258, an empty array gives 0, and past 8 bytes
     * only the last 8 survive the shifts.
     */
    public final long bytesToLong(byte[] byteArray) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        long j = 0;
        for (byte b : byteArray) {
            j = (j << 8) | (b & 255);
        }
        return j;
    }

    public final String bytesToHex(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // Limit -1 disables truncation and %02X prints two uppercase digits per byte, so {10, -1}
        // becomes "0AFF", twice the byte count.
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String str = String.format("%02X", Arrays.copyOf(new Object[]{b}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            return str;
        });
    }

    /**
     * Fills from the last index back, so 258 with size 8 gives six zero bytes then 01 02; a size
     * under 8 drops the high bytes.
     */
    public final byte[] longToBytes(long value, int size) {
        byte[] result = new byte[size];
        for (int i = size - 1; 0 <= i; i = i - 1) {
            result[i] = (byte) (value & 0xFF);
            value = value >>> 8;
        }
        return result;
    }

    public final int getHeaderLength() {
        return headerLength;
    }

    public final String getKey() {
        return key;
    }

    public final byte[] hexToBytes(String hex) {
        Intrinsics.checkNotNullParameter(hex, "hex");
        // Each two-character chunk is parsed in base 16 and narrowed to a byte, so "FF" becomes
        // -1; a non-hex chunk throws NumberFormatException.
        List chunks = StringsKt.chunked(hex, 2);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunks, 10));
        Iterator it = chunks.iterator();
        while (it.hasNext()) {
            arrayList.add(Byte.valueOf((byte) Integer.parseInt((String) it.next(), CharsKt.checkRadix(16))));
        }
        return CollectionsKt.toByteArray(arrayList);
    }
}
