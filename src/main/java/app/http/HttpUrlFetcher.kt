/*
 * Loads image bytes for Glide over HTTP, sending the model's User-Agent and handing the response
 * stream to Glide on status 200. Any other status gets one identical reconnect before the failure
 * is reported. The stream and connection are kept in fields so that cleanup can close and
 * disconnect them afterwards.
 */
package app.http

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class HttpUrlFetcher(private val model: UserAgentGlideUrl) : DataFetcher<InputStream> {

    private var stream: InputStream? = null
    private var connection: HttpURLConnection? = null

    /**
     * Only the latest connection is held, because the first one is disconnected before the field
     * is reassigned.
     */
    override fun cleanup() {
        stream?.close()
        connection?.disconnect()
    }

    override fun cancel() {
        // 可以实现取消逻辑
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            // 初始化 URL 连接并设置请求头
            connection = (URL(model.url).openConnection() as HttpURLConnection).apply {
                setRequestProperty("User-Agent", model.userAgent) // 设置 User-Agent
            }

            // Reading responseCode sends the request, so an IOException thrown here reaches the
            // catch below.
            if (connection?.responseCode == HttpURLConnection.HTTP_OK) {
                stream = connection?.inputStream
                callback.onDataReady(stream)
            } else {
                // 如果返回的是403或其他错误，重试一次
                connection?.disconnect()  // 断开现有连接
                connection = (URL(model.url).openConnection() as HttpURLConnection).apply {
                    setRequestProperty("User-Agent", model.userAgent) // 设置 User-Agent
                }

                if (connection?.responseCode == HttpURLConnection.HTTP_OK) {
                    stream = connection?.inputStream
                    callback.onDataReady(stream)
                } else {
                    // This status comes from the second connection, not the first.
                    callback.onLoadFailed(Exception("Failed to fetch data: ${connection?.responseCode}"))
                }
            }
        } catch (e: IOException) {
            // 捕获网络错误并记录日志
            Log.e("CustomDataFetcher", "Failed to load data", e)
            callback.onLoadFailed(e)
        }
    }
}
