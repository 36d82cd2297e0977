/*
 * Keeps each ad provider type's settings as release and debug variants, and builds provider
 * instances from them on demand. setConfig must run before getProvider, because getProvider
 * returns null while configs is unset. setConfig reshapes each type's map so that it has "release"
 * and "debug" keys. getProvider picks a variant by the debug flag and looks up the type's
 * implementation class name. createProvider then builds that class by reflection through its
 * (Context, ConfigMetaData) constructor. Built providers are cached per type, so later calls
 * ignore the debug flag and any newer config.
 */
package app.ad.provider

import android.content.Context
import app.ad.AdProviderSource
import app.util.AppContextHolder
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData

/**
 * 统一广告渠道配置管理器
 * 负责保存各广告渠道的 release/debug 配置，并通过反射创建对应的广告渠道实例
 */
class AdProviderManager : AdProviderSource {

    /**
     * Null until setConfig runs; keyed by provider type, and each value holds "release" and
     * "debug" sub-maps.
     */
    private var configs: Map<Int, Map<String, Any?>>? = null

    /**
     * A type mapped to null here, or absent from this map, never gets a provider.
     */
    private val adapterClassNames = hashMapOf<Int, String?>(
        0 to null,
        1 to "com.rallevex.ad.impl.admob.AdmobAdProvider",
        2 to null,
        3 to "com.rallevex.ad.impl.csj.CsjAdProvider",
        4 to "com.rallevex.ad.impl.pangle.PangleAdProvider",
        5 to "com.rallevex.ad.impl.applovin.ApplovinAdProvider",
    )

    /**
     * Holds at most one provider per type; setConfig does not clear it.
     */
    private val providerCache = HashMap<Int, AdProvider>()

    override fun setConfig(config: Map<Int, Map<String, Any?>>) {
        // Replaces any earlier configuration instead of merging into it.
        this.configs = config.mapValues { entry ->
            if (entry.value.containsKey("release")) {
                val map = mutableMapOf<String, Any?>(
                    "release" to entry.value["release"],
                    "debug" to entry.value["debug"]
                )
                // A release-only entry reuses release for debug, e.g. {"release": r} becomes
                // {"release": r, "debug": r}.
                if (map["debug"] == null && map["release"] != null) {
                    map["debug"] = map["release"]
                }
                map
            } else {
                // 未区分 release/debug 时，debug 配置使用各渠道的测试广告位
                val debugMap = when (entry.key) {
                    1 -> {
                        // Keeps the given key set but replaces every value, and unknown keys
                        // become empty strings. The "nativeIds" value keeps its own keys, with
                        // each of them given the same replacement value.
                        entry.value.mapValues { map ->
                            when (map.key) {
                                "splashId" -> "ca-app-pub-3940256099942544/9257395921"
                                "interstitialId" -> "ca-app-pub-3940256099942544/1033173712"
                                "bannerId" -> "ca-app-pub-3940256099942544/6300978111"
                                "rewardId" -> "ca-app-pub-3940256099942544/5224354917"
                                "nativeIds" -> (map.value as Map<String, String>).mapValues { "ca-app-pub-3940256099942544/2247696110" }
                                else -> ""
                            }
                        }
                    }

                    3 -> {
                        // Only "appName" carries over from the given map, and it falls back to an
                        // empty string.
                        entry.value.mapValues { map ->
                            when (map.key) {
                                "appName" -> entry.value["appName"] ?: ""
                                "appId" -> "CSJ_APP_ID"
                                "splashId" -> "CSJ_SPLASH_ID"
                                "interstitialId" -> "CSJ_INTERSTITIAL_ID"
                                "bannerId" -> "CSJ_BANNER_ID"
                                else -> ""
                            }
                        }
                    }

                    4 -> {
                        entry.value.mapValues { map ->
                            when (map.key) {
                                "appId" -> "8025677"
                                "splashId" -> "890000078"
                                "interstitialId" -> "980088188"
                                "bannerId" -> "980088196"
                                "rewardId" -> "980088192"
                                else -> ""
                            }
                        }
                    }

                    else -> entry.value
                }
                // The flat input map becomes the release variant unchanged.
                return@mapValues mutableMapOf(
                    "release" to entry.value,
                    "debug" to debugMap
                )
            }
        }
    }

    override fun getProvider(type: Int, isDebug: Boolean): AdProvider? {
        // 1. Check cache
        val cached = providerCache[type]
        // A cached provider is returned whatever isDebug is.
        if (cached != null) return cached

        // 2. Try creating
        val clazzName = adapterClassNames[type] ?: return null
        val typeConfig = configs?.get(type) ?: return null
        // A missing or null variant yields null.
        val cfg = typeConfig[if (isDebug) "debug" else "release"] ?: return null
        // A failed construction is not cached, so the next call tries again.
        val provider = createProvider(clazzName, cfg as Map<String, Any?>) ?: return null

        // 3. Store in cache
        providerCache[type] = provider
        return provider
    }

    private fun createProvider(className: String, map: Map<String, Any?>): AdProvider? {
        // Any reflection or construction failure is printed and turned into null.
        return runCatching {
            // Missing or non-String entries default to empty strings, and a non-map nativeIds
            // becomes an empty map.
            val configMetaData = ConfigMetaData(
                map["appName"] as? String ?: "",
                map["appId"] as? String ?: "",
                map["splashId"] as? String ?: "",
                map["interstitialId"] as? String ?: "",
                map["bannerId"] as? String ?: "",
                map["rewardId"] as? String ?: "",
                map["nativeIds"] as? Map<String, String> ?: emptyMap(),
            )
            val clazz = Class.forName(className)
            val constructor = clazz.getConstructor(
                Context::class.java,
                ConfigMetaData::class.java
            )
            // If the created object is not an AdProvider, the cast throws inside runCatching, so
            // the method returns null.
            constructor.newInstance(AppContextHolder.getContext(), configMetaData) as AdProvider
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }
}
