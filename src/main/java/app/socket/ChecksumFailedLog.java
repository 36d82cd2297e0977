/*
 * Builds the debug log line, only when it is invoked, for a frame whose CRC32 check failed,
 * showing its type byte as a signed number.
 */
package app.socket;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ChecksumFailedLog extends Lambda implements Function0 {
    final byte value;

    ChecksumFailedLog(byte messageType) {
        super(0);
        this.value = messageType;
    }

    @Override
    public final String invoke() {
        return "校验失败: " + ((int) this.value);
    }
}
