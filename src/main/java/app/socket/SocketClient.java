/*
 * Runs one background thread that keeps a TCP connection to serverIp on the port from config,
 * reads checksummed frames from it and lets other threads send frames on the same socket. run
 * calls connectAndReceive, which connects, reports connection status to handler as message codes,
 * then reads frames in readFrame until stopIfRequested says to stop. Its finally block closes the
 * streams and socket and nulls them. After a failed or dropped connection, run waits 3 s and
 * reconnects unless a stop was requested. Sending happens on caller threads through send and
 * sendText, writing to the outputStream this thread opened; buildFrame prepares a frame in a
 * SendBuffer for send's raw path.
 */
package app.socket;

import android.os.Handler;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.zip.CRC32;

import ug.m_2;
import kotlin.ResultKt;
import kotlin.Unit;

import app.cloudsync2.TransferRequestStore;

import util.ByteUtil;

import debuglog.AppLog;

import app.network.NetworkUtilsKt;

import packet.SendBuffer;

public final class SocketClient extends Thread {
    private final String serverIp;

    /**
     * Supplies the port to connect to and the context used for the wifi check after a failed
     * connect.
     */
    private final TransferRequestStore config;

    /**
     * Volatile, so isClosed, interrupt and closeOnWriteError, called from other threads, see the
     * latest socket this thread assigned or cleared.
     */
    private volatile Socket socket;
    private DataInputStream inputStream;
    private DataOutputStream outputStream;
    /**
     * Set when a 'p' frame arrives; stopIfRequested then stops the reader, and run does not
     * reconnect.
     */
    private boolean receiveClosed;
    /**
     * These three are nulled by stopIfRequested, so once a stop is seen no more handler messages
     * or callbacks are delivered.
     */
    private Handler handler;
    private Function0 stopCondition;
    private Function1 dataCallback;
    private final String tag;

    public SocketClient(
            String serverIp,
            TransferRequestStore context,
            Handler nativeResponseHandler,
            Function0 stopCondition,
            Function1 dataCallback
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverIp, "serverIp");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.serverIp = serverIp;
        this.config = context;
        this.handler = nativeResponseHandler;
        this.stopCondition = stopCondition;
        this.dataCallback = dataCallback;
        String simpleName = SocketClient.class.getSimpleName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        this.tag = simpleName;
        // Priority 10 is Thread.MAX_PRIORITY. start() launches run on this thread as the
        // constructor ends, so every field above must already be set and callers need no separate
        // start call.
        setPriority(10);
        start();
    }

    private void connectAndReceive() {

        try {
            socket = new Socket();
            try {
                // Waits at most 5000 ms. On failure the handler gets code 123 when wifi is not
                // connected and 124 otherwise, and the exception is rethrown so the finally block
                // cleans up and run retries.
                socket.connect(new InetSocketAddress(this.serverIp, this.config.getPort()), 5000);
            } catch (Exception e) {
                if(!NetworkUtilsKt.isWifiConnected(this.config.getContext())){
                    if(this.handler != null){
                        this.handler.sendMessage(this.handler.obtainMessage(123));
                    }
                }else{
                    if(this.handler != null){
                        this.handler.sendMessage(this.handler.obtainMessage(124));
                    }
                }
                throw e;
            }
            // Each read then blocks at most 30 s; a silent server causes a SocketTimeoutException,
            // which ends this connection and leads run to reconnect.
            socket.setSoTimeout(30000);
            if (socket.isConnected()) {
                Log.d(tag, "Socket服务已连接");
                outputStream = new DataOutputStream(socket.getOutputStream());
                inputStream = new DataInputStream(socket.getInputStream());
                if (handler != null) {
                    // Code 0x79 (121) tells the handler the connection is up.
                    handler.sendMessage(handler.obtainMessage(0x79));
                }
                // readFrame loops on its own and returns only when a stop is requested, so this
                // loop ends in that same case; read errors leave through the catch instead.
                while (!stopIfRequested()) {
                    DataInputStream dataInputStream = this.inputStream;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dataInputStream);
                    readFrame(dataInputStream);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each close or shutdown has its own try, so one that throws, such as a shutdown on an
            // already closed socket, does not skip the rest.
            try {
                m_2.a_2 companion = m_2.b;
                OutputStream out = this.outputStream;
                kotlin.Unit unit;
                if (out != null) {
                    out.close();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                m_2.b(unit);
            } catch (Throwable th) {
                m_2.a_2 companion = m_2.b;
                m_2.b(ResultKt.createFailure(th));
            }
            try {
                m_2.a_2 companion = m_2.b;
                Socket current = this.socket;
                kotlin.Unit unit;
                if (current != null) {
                    current.shutdownOutput();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                m_2.b(unit);
            } catch (Throwable th) {
                m_2.a_2 companion = m_2.b;
                m_2.b(ResultKt.createFailure(th));
            }
            try {
                m_2.a_2 companion = m_2.b;
                InputStream in = this.inputStream;
                kotlin.Unit unit;
                if (in != null) {
                    in.close();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                m_2.b(unit);
            } catch (Throwable th) {
                m_2.a_2 companion = m_2.b;
                m_2.b(ResultKt.createFailure(th));
            }
            try {
                m_2.a_2 companion = m_2.b;
                Socket current = this.socket;
                kotlin.Unit unit;
                if (current != null) {
                    current.shutdownInput();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                m_2.b(unit);
            } catch (Throwable th) {
                m_2.a_2 companion = m_2.b;
                m_2.b(ResultKt.createFailure(th));
            }
            try {
                m_2.a_2 companion = m_2.b;
                Socket current = this.socket;
                kotlin.Unit unit;
                if (current != null) {
                    current.close();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                m_2.b(unit);
            } catch (Throwable th) {
                m_2.a_2 companion = m_2.b;
                m_2.b(ResultKt.createFailure(th));
            }
            // Clearing these makes isClosed return true and send return false until the next
            // connection assigns them again.
            this.inputStream = null;
            this.outputStream = null;
            this.socket = null;
        }
    }

    // Frame: 8-byte timestamp, 1-byte type, 4-byte payload length, payload, 8-byte CRC32 of all bytes before it.
    private void readFrame(DataInputStream in) throws Exception {
        // buf is reused for every frame of this connection: header at 0..12, payload from 13. At
        // most 13 + 262123 = 262136 of its 262144 bytes are used. datas receives the first 4
        // payload bytes.
        byte[] buf = new byte[262144];

        byte[] timestamp = new byte[8];
        byte[] dataLength = new byte[4];
        byte[] datas = new byte[4];


        while (true) {
            // Checked before each frame, so a stop takes effect only between frames or after a
            // blocked read returns.
            if (stopIfRequested()) {
                return;
            }
            in.readFully(timestamp);
            System.arraycopy(timestamp, 0, buf, 0, timestamp.length);


            // At end of stream read returns -1, which becomes type -1 here; the readFully that
            // follows then throws EOFException and ends the connection.
            byte messageType = (byte) in.read();
            buf[8] = messageType;

            in.readFully(dataLength);

            // A length above 262123 throws and ends the connection, so the payload always fits in
            // buf after the 13 header bytes.
            int length = ByteUtil.INSTANCE.bytesToInt(dataLength);
            if (length > 262123) {
                throw new Exception("数据长度超出限制");
            }
            System.arraycopy(dataLength, 0, buf, 9, dataLength.length);


            // Header and payload sit next to each other in buf so one CRC call covers bytes 0 to
            // 13 + length; with length 4 that is 17 bytes.
            in.readFully(buf, 13, length);
            byte[] checksum = new byte[8];

            in.readFully( checksum);
            // The sender stores the 32-bit CRC value in 8 bytes, so it is compared as a long
            // against crc32.getValue().
            long checksumLong= (ByteUtil.INSTANCE.bytesToLong(checksum));
            CRC32 crc32 = new CRC32();
            crc32.update(buf, 0, 13 + length);
            boolean checkResult = (crc32.getValue() == checksumLong);
            // Passed checks for type 1 are not logged; every failed check is.
            if (checkResult) {
                if (messageType != 1) {
                    AppLog.log.debugWithTag(tag, new ChecksumPassedLog(messageType));
                }
            } else {
                AppLog.log.debugWithTag(tag, new ChecksumFailedLog(messageType));
            }
            // 'p' (112) marks the receive side closed even when the checksum fails, so the next
            // stopIfRequested call stops reading and run does not reconnect. Only a valid frame is
            // forwarded to the handler.
            if (messageType == 'p') {
                this.receiveClosed = true;
                if (checkResult) {
                    if (this.handler != null) {
                        this.handler.sendMessage(this.handler.obtainMessage(messageType));
                    }
                }
            } else if (messageType == 'j') {
                // For 'j', 'f', 'e', 'i' and 'h' a valid frame only forwards its type as the
                // handler message code, e.g. 'j' gives 106; the payload is not read.
                if (checkResult) {
                    if (this.handler != null) {
                        this.handler.sendMessage(this.handler.obtainMessage(messageType));
                    }
                }
            } else if (messageType == 'f' || messageType == 'e') {
                if (checkResult) {
                    if (this.handler != null) {
                        this.handler.sendMessage(this.handler.obtainMessage(messageType));
                    }
                }
            } else if (messageType == 'i' || messageType == 'h') {
                if (checkResult) {
                    if (this.handler != null) {
                        this.handler.sendMessage(this.handler.obtainMessage(messageType));
                    }
                }
            } else if (messageType == 21 || messageType == 11 || messageType == 1) {
                // Types 21, 11 and 1 carry an int in their first 4 payload bytes, decoded with
                // ByteUtil and passed to dataCallback. Frames of types not listed in this chain
                // are read and skipped.
                if (checkResult) {
                    System.arraycopy(buf, 13, datas, 0, datas.length);
                    if (this.dataCallback != null) {
                        this.dataCallback.invoke(ByteUtil.INSTANCE.bytesToInt(datas));
                    }
                }
            } else if (messageType == 22 || messageType == 12 || messageType == 2) {

                // Types 22, 12 and 2 close the socket. The next read then throws, the finally
                // block cleans up, and run reconnects after 3 s.
                if (checkResult) {
                    closeOnWriteError();
                }
            }
        }
    }

    // True once the server ended the transfer, there is no stop condition, or it holds; then the callbacks are dropped.
    private boolean stopIfRequested() {
        // A missing stopCondition counts as a request to stop. Because stopCondition is cleared
        // here too, every later call also returns true.
        if (receiveClosed || stopCondition == null || ((Boolean) stopCondition.invoke()).booleanValue()) {
            if (receiveClosed) {
                Log.d(tag, "已被取消接收");
            } else {
                Log.d(tag, "已被取消发送");
            }
            this.handler = null;
            this.stopCondition = null;
            this.dataCallback = null;
            return true;
        }
        return false;
    }

    /**
     * Fills in defaults by bitmask: bit 1 nulls messageType, 2 nulls text, 4 nulls data and 8
     * nulls len; obj is ignored. sendText passes 12 (4 | 8), so data and len become null and send
     * takes its text path.
     */
    public static boolean sendWithDefaults(SocketClient socketClient, Byte b1, String str, byte[] data, Integer num, int i, Object obj) {
        return socketClient.send((i & 1) != 0 ? null : b1, (i & 2) != 0 ? null : str,
                (i & 4) != 0 ? null : data, (i & 8) != 0 ? null : num);
    }

    private void writeFrame(OutputStream out, byte messageType, byte[] data) throws IOException {
        // toBytes gives 8 bytes of time, 4 of length and, further down, 8 for the CRC, the sizes
        // readFrame reads.
        byte[] timestamp = ByteUtil.INSTANCE.toBytes(System.currentTimeMillis(), 8);
        byte[] messageTypeBytes = new byte[1];
        messageTypeBytes[0] = messageType;
        byte[] dataLength = ByteUtil.INSTANCE.toBytes(data.length, 4);
        // The CRC is fed the fields in the order they are written, so it equals a CRC over all
        // frame bytes before the checksum, as readFrame computes it.
        CRC32 crc32 = new CRC32();
        crc32.update(timestamp);
        crc32.update(messageTypeBytes);
        crc32.update(dataLength);
        crc32.update(data);
        byte[] checksum = ByteUtil.INSTANCE.toBytes(crc32.getValue(), 8);
        // When out is null nothing is written, though the checksum is still computed.
        if (out != null) {
            out.write(timestamp);
        }

        if (out != null) {
            out.write(messageTypeBytes);
        }
        if (out != null) {
            out.write(dataLength);
        }
        if (out != null) {
            out.write(data);
        }
        if (out != null) {
            out.write(checksum);
        }
        if (out != null) {
            // Passes the whole frame down to the socket stream before returning.
            out.flush();
        }
    }

    public final boolean isClosed() {
        // True before the first connect assigns the socket and after each connection's cleanup,
        // including the waits between reconnect attempts.
        return this.socket == null;
    }

    /**
     * Synchronized so frames from different threads do not interleave. With data, it writes
     * data[0..len) as is, already framed, e.g. by buildFrame, and len must then be set. Otherwise
     * it sends text as a frame of messageType. Returns false when there is no stream or something
     * throws.
     */
    public final synchronized boolean send(Byte messageType, String text, byte[] data, Integer len) {
        try {
            m_2.a_2 companion = m_2.b;
            if (outputStream == null) {
                return false;
            }
            if (data != null) {
                DataOutputStream out = outputStream;
                if (out != null) {
                    // A null len throws here; the catch turns that into false and nothing is
                    // written.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(len);
                    out.write(data, 0, len);
                }
                DataOutputStream flushOut = outputStream;
                if (flushOut != null) {
                    flushOut.flush();
                }
            } else {
                DataOutputStream dataOutputStream = outputStream;
                // A null messageType or text throws and is caught, so send returns false.
                kotlin.jvm.internal.Intrinsics.checkNotNull(messageType);
                byte byteValue = messageType.byteValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                // The text goes out as UTF-8, so the length field counts bytes, e.g. "你好" gives 6.
                byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                writeFrame(dataOutputStream, byteValue, bytes);
            }
            return true;
        } catch (Throwable th) {
            m_2.a_2 companion2 = m_2.b;
            m_2.b(ResultKt.createFailure(th));
            return false;
        }
    }

    public final boolean sendText(String content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        // Sends content as a frame of type 100 ('d') and returns send's result.
        return sendWithDefaults(this, (byte) 100, content, null, null, 12, null);
    }

    public final void closeOnWriteError() {
        // Only the socket is closed. The reader thread's blocked read then throws, and
        // connectAndReceive's finally block closes the streams and clears the fields before run
        // reconnects.
        Log.e(tag, "传输出错，断开socket，待重连后接着传输");
        try {
            m_2.a_2 companion = m_2.b;
            Socket current = this.socket;
            kotlin.Unit unit;
            if (current != null) {
                current.close();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            m_2.b(unit);
        } catch (Throwable th) {
            m_2.a_2 companion = m_2.b;
            m_2.b(ResultKt.createFailure(th));
        }
    }

    @Override
    public void interrupt() {
        Log.d(tag, "中断发送");
        // The socket is closed first because Thread.interrupt alone does not unblock a socket
        // read. super.interrupt then cuts short run's 3 s sleep, but run keeps reconnecting unless
        // stopCondition says to stop.
        try {
            m_2.a_2 companion = m_2.b;
            Socket current = this.socket;
            kotlin.Unit unit;
            if (current != null) {
                current.close();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            m_2.b(unit);
        } catch (Throwable th) {
            m_2.a_2 companion = m_2.b;
            m_2.b(ResultKt.createFailure(th));
        }
        super.interrupt();
    }

    /**
     * Fills send's buffer with a frame: the header, then send.getPosition() as the first 4
     * payload bytes, overwriting them, then the CRC. dataLength counts the whole payload, those 4
     * bytes included. With dataLength 100 the CRC covers 113 bytes and is stored at 113..120, and
     * the length is 121. The buffer must hold 21 + dataLength bytes.
     */
    public final void buildFrame(SendBuffer send, byte messageType, int dataLength) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(send, "send");
        byte[] timestamp = ByteUtil.INSTANCE.toBytes(System.currentTimeMillis(), 8);
        System.arraycopy(timestamp, 0, send.getBuffer(), 0, timestamp.length);
        send.getBuffer()[timestamp.length] = messageType;
        byte[] dataLength2 = ByteUtil.INSTANCE.toBytes(dataLength, 4);
        System.arraycopy(dataLength2, 0, send.getBuffer(), 9, dataLength2.length);
        // Written before the CRC is computed, so the checksum covers the position too.
        byte[] dataLength3 = ByteUtil.INSTANCE.toBytes(send.getPosition(), 4);
        System.arraycopy(dataLength3, 0, send.getBuffer(), 13, dataLength3.length);
        CRC32 crc32 = new CRC32();
        crc32.update(send.getBuffer(), 0, 13 + dataLength);
        byte[] checksum = ByteUtil.INSTANCE.toBytes(crc32.getValue(), 8);
        System.arraycopy(checksum, 0, send.getBuffer(), 13 + dataLength, checksum.length);
        send.setLength(13 + dataLength + checksum.length);
    }

    @Override
    public void run() {
        // The first attempt starts at once; each later one only after a stop check and a wait.
        connectAndReceive();
        while (!stopIfRequested()) {
            Log.d(tag, "Socket服务连接失败，正在重连");
            try {
                m_2.a_2 companion = m_2.b;
                // 3 s between reconnect attempts; an interrupt ends the wait early and is
                // swallowed by the catch.
                Thread.sleep(3000L);
                m_2.b(Unit.INSTANCE);
            } catch (Throwable th) {
                m_2.a_2 companion2 = m_2.b;
                m_2.b(ResultKt.createFailure(th));
            }
            // Checked again after the wait, so a stop requested during it prevents another
            // connection.
            if (!stopIfRequested()) {
                connectAndReceive();
            }
        }
    }
}
