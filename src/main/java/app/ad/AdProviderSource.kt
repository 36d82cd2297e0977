package app.ad

import com.rallevex.ad.AdProvider

/**
 * Keeps the per-channel ad configuration and hands out the provider for a channel type.
 */
interface AdProviderSource {
    fun setConfig(config: Map<Int, Map<String, Any?>>)

    fun getProvider(type: Int, isDebug: Boolean): AdProvider?
}
