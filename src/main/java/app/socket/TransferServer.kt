/*
 * Runs a background thread that listens on the configured port and serves one client at a time,
 * each on its own thread. Both directions use one frame layout: an 8-byte timestamp, a 1-byte
 * type, a 4-byte length, the payload, then an 8-byte CRC32 of everything before it. Incoming types
 * 100, 103, 111 and 112 go to the Handler, and types 0, 10 and 20 go to onMessageRead.
 * clientSocket and output are shared by the accept loop, the client thread and the send methods,
 * and a non-null clientSocket marks the server as busy.
 */
package app.socket

import android.os.Handler
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import util.ByteUtil
import com.rallevex.gallery.ui.transfer.model.BaseMessage
import app.cloudsync2.TransferRequestStore
import debuglog.AppLog as DebugLog
import storage.StorageUtils
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.util.zip.CRC32

/**
 * 用户作为服务端口
 */
class TransferServer(config : TransferRequestStore, private var handler: Handler?, private var onInterrupt : (() -> Boolean)?, private var onMessageRead : ((ByteArray, Byte, Int) -> Unit)?) : Thread() {
    /**
     * Supplies the listening port and the context used for the storage-space check.
     */
    private val config : TransferRequestStore
    private var serverSocket: ServerSocket? = null
    private var clientSocket: Socket? = null
    private var input: DataInputStream? = null
    private var output: DataOutputStream? = null
    private val TAG = TransferServer::class.java.getSimpleName()
    init {
        this.config = config
        priority = MIN_PRIORITY
        // start() is the last step of init, so every field declared above it is already set when
        // run() begins.
        start()
    }
    /**
     * Stores the client before starting its thread, so the accept loop treats any later connection
     * as a second one.
     */
    private fun startClientThread(client: Socket) {
        clientSocket = client

        val socketServer: TransferServer = this
        val clientThread: Thread = Thread{
            var spaceNotEnough = false
            try {
                Log.d(TAG, "客户端:" + client.getInetAddress()?.getHostAddress() + " 已连接到服务器")
                output = DataOutputStream(client.getOutputStream())
                input = DataInputStream(client.getInputStream())
                readFrames(input!!)
            } catch (e: Exception) {
                e.printStackTrace()
                val cause = e.cause;
                if(cause is ErrnoException)
                {
                    // Only ENOSPC with under 500,000,000 bytes free counts as a full disk. That
                    // case sends message 125 and skips the cleanup below, so clientSocket stays
                    // set and isIdle() keeps returning false.
                    if(cause.errno == OsConstants.ENOSPC && StorageUtils.getStorageSpace(socketServer.config.context).second < 500*1000*1000L) {
                        spaceNotEnough = true
                        socketServer.handler?.let { it.sendMessage(it.obtainMessage(125)) }
                    }
                }
            }
            finally {
                //关闭此线程，让其他连接可以接入
                if(!spaceNotEnough) {
                    runCatching{output?.close()}
                    runCatching{client.shutdownOutput()}
                    runCatching{input?.close()}
                    runCatching{client.shutdownInput()}
                    runCatching{client.close()}
                    input = null
                    output = null
                    // Clearing clientSocket lets the accept loop hand the next connection to a new
                    // client thread. Message 122 then reports the disconnect.
                    clientSocket = null

                    socketServer.handler?.let { it.sendMessage(it.obtainMessage(122)) }
                }
            }
        }
        clientThread.setPriority(Thread.MAX_PRIORITY)
        clientThread.start()

    }
    private fun readFrames(input: DataInputStream) {
        //最大数据长度
        val MAX_DATA_LEN:Int = 1024 * 256

        // Holds the header and payload next to each other, so a single CRC pass covers them. The
        // same array is overwritten by every frame.
        val ti : ByteArray = ByteArray(MAX_DATA_LEN)
        var tl : Int = 0 //时间FIELD的长度
        val tic: ByteArray = ByteArray(8)
        var il : Int = 0 //类型FIELD的长度
        var li : Int = 0
        val lic: ByteArray = ByteArray(4)


        val cc: ByteArray = ByteArray(8)


        var completed = false
        while (true) {
            //终止标志
            if(onInterrupt?.invoke() != false){
                Log.d(TAG, "已被取消接收")
                onInterrupt = null
                onMessageRead = null
                handler = null
                break
            }
            //读取时间
            input.readFully(tic)
            tl = tic.size
            System.arraycopy(tic, 0, ti, 0, tic.size)

            //读取类型
            val ildata = input.read().toByte()
            il = 1
            ti[tl] = ildata

            //读取数据长度
            input.readFully(lic)
            li = 4
            System.arraycopy(lic, 0, ti, tl + il, lic.size)

            // This is always 8 + 1 + 4 = 13.
            val dataStart = tl + il + li

            val length = ByteUtil.bytesToInt(lic)
            // The payload may be at most 262,144 - 13 - 8 = 262,123 bytes. A longer frame throws,
            // and the connection is closed.
            if(length + dataStart + cc.size > MAX_DATA_LEN) throw Exception("数据长度超出限制")
            input.readFully(ti, dataStart, length)

            //读取校验码
            input.readFully(cc)
            var crc = CRC32()
            // Covers the same bytes in the same order as writeFrame: timestamp, type, length, then
            // payload.
            crc.update(ti, 0, length + dataStart)
            val lci = ByteUtil.bytesToLong(cc)
            completed = crc.getValue() == lci
            if (completed) {
                if(ildata != 0x00.toByte()) {
                    DebugLog.log.debugWithTag(TAG) { "校验通过: "+ildata }
                }
            } else {
                DebugLog.log.debugWithTag(TAG) { "校验失败: "+ildata }
            }

            // A type byte of 128 or more converts to a negative Int, which matches no branch.
            val idata = if(ildata == 0x00.toByte()) 0 else ildata.toInt()
            // A frame that fails the CRC is still consumed but not delivered, so reading continues
            // with the next frame.
            if(idata == 100 || idata == 103) {
                if(completed)
                    handler?.let { it.sendMessage(it.obtainMessage(
                        idata, String(ti, dataStart, length))
                    ) }
            }else if(idata == 112) {
                Log.d(TAG, "已被取消发送")
                // Closing the socket makes the next read throw, so the client thread exits through
                // its cleanup.
                runCatching{clientSocket?.close()}
                if(completed)
                    handler?.let { it.sendMessage(it.obtainMessage(idata)) }
            }else if(idata == 20) {
                if (completed){
                    // The callback receives the whole buffer including the header. The payload
                    // starts at offset 13.
                    onMessageRead?.invoke(ti, ildata, length)
                }
            } else if(idata == 10) {
                if (completed){
                    onMessageRead?.invoke(ti, ildata, length)
                }
            } else if(idata == 0x00) {
                if (completed){
                    onMessageRead?.invoke(ti, ildata, length)
                }
            }else if(idata == 111){
                runCatching { clientSocket?.close() }
                if(completed)
                    handler?.let {
                        it.sendMessage(
                            it.obtainMessage(
                                idata
                            )
                        )
                    }
            }


        }
    }

    /**
     * Runs on the accept thread, so the one-second sleep delays further accepts. A newcomer from
     * the same host, or one arriving when no host is known, closes the current client instead of
     * getting a busy reply. The new socket is closed in both cases.
     */
    private fun rejectClient(client: Socket) {
        try {
            val clientHost:String? = clientSocket?.getInetAddress()?.hostAddress
            val rejectedHost:String? = client.getInetAddress()?.hostAddress
            if(!clientHost.isNullOrEmpty() && clientHost != rejectedHost) {
                Log.e(TAG ,"有新的" + rejectedHost + "请求，但服务已被" + clientHost + "占用！")
                val str: String = BaseMessage.toOccupiedJson(clientHost?:"?")
                val data: ByteArray = str.toByteArray()
                val out: OutputStream = client.getOutputStream()

                writeFrame(out, 106.toByte(), data)
                sleep(1000)
            }else{
                runCatching { clientSocket?.close() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally{
            runCatching{client.close()}
        }
    }
    /**
     * Builds the checksum in the same order the fields are written, so readFrames can check it
     * over one contiguous range.
     */
    private fun writeFrame(output:OutputStream?, type:Byte, data:ByteArray, ) {
        //写数据帧结构
        //8字节+1字节+4字节+数据字节+8字节
        val ti = ByteUtil.toBytes(System.currentTimeMillis(), 8)
        val ilc = byteArrayOf(type)
        // The length is written in 4 bytes, matching what readFrames decodes with bytesToInt.
        val lic = ByteUtil.toBytes(data.size.toLong(), 4)
        var crc = CRC32()
        crc.update(ti)
        crc.update(ilc)
        crc.update(lic)
        crc.update(data)
        val checkValue = crc.getValue()
        val cc = ByteUtil.toBytes(checkValue, 8)
        output?.write(ti)
        output?.write(ilc)
        output?.write(lic)
        output?.write(data)
        output?.write(cc)
        output?.flush()
    }

    //==================================================================================================
    public fun isIdle() : Boolean{
        // Becomes true again only after the client thread's cleanup runs.
        return clientSocket == null
    }
    @Synchronized
    public fun sendText(type:Byte, str:String) : Boolean {
        //写数据帧结构
        //8字节+1字节+4字节+数据字节+8字节
        val data = str.toByteArray()
        return sendBytes(type, data)
    }

    /**
     * Synchronized so frames from concurrent callers do not interleave. Returns false when no
     * client is connected or the write throws.
     */
    @Synchronized
    public fun sendBytes(type:Byte, data:ByteArray) : Boolean {
        //写数据帧结构
        //8字节+1字节+4字节+数据字节+8字节
        val out = this.output ?: return false
        return runCatching { writeFrame(out, type, data) }.isSuccess
    }


    /**
     * Waits one second only after a successful send, then closes the client whether or not the
     * send succeeded.
     */
    public fun sendTextAndClose(type:Byte, str:String) : Boolean {
        val suc = sendText(type, str)
        if(suc) sleep(1000)
        runCatching { clientSocket?.close() }
        return suc
    }

    /**
     * Closing the server socket makes a blocked accept() throw, which ends run() through its catch
     * and finally.
     */
    override public fun interrupt() {
        Log.d(TAG, "已被取消接收")
        runCatching{serverSocket?.close()}
        serverSocket = null
        super.interrupt()
    }
    override public fun run() {
        try {

            //监听
            serverSocket = ServerSocket(config.port)
            Log.d(TAG, "Socket服务已启动")
            while (true) {
                //终止标志
                if(onInterrupt?.invoke() != false){
                    Log.d(TAG, "已被取消接收")
                    onInterrupt = null
                    onMessageRead = null
                    handler = null
                    break;
                }
                val client = serverSocket?.accept()
                if(client != null) {
                    if (clientSocket != null) {
                        rejectClient(client);
                    } else {
                        startClientThread(client);
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            runCatching{serverSocket?.close()}
            serverSocket = null
        }
    }




}
