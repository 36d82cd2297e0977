package app.market

import android.content.Context
import android.content.Intent
import android.net.Uri
import storage.StorageHelper

abstract class AppMarket {
    companion object {
        fun openMarket(
            context: Context,
            channel: String,
            reset: Boolean = false,
            index: Int = 0
        ) {
            // Unknown channels map to one default store package; only oppo lists two.
            val array = when (channel) {
                "huawei" -> {
                    arrayOf("com.huawei.appmarket")
                }

                "xiaomi" -> {
                    arrayOf("com.xiaomi.market")
                }

                "yingyongbao" -> {
                    arrayOf("com.tencent.android.qqdownloader")
                }

                "360" -> {
                    arrayOf("com.qihoo.appstore")
                }

                "ali" -> {
                    arrayOf("com.wandoujia.phoenix2")
                }

                "oppo" -> {
                    arrayOf("com.oppo.market", "com.heytap.market")
                }

                "vivo" -> {
                    arrayOf("com.bbk.appstore")
                }

                "baidu" -> {
                    arrayOf("com.baidu.appsearch")
                }

                "samsung" -> {
                    arrayOf("com.sec.android.app.samsungapps")
                }

                else -> {
                    arrayOf(
                        "com.android.vending",
                    )
                }
            }
            val uri = if (channel == "huawei") {
                //华为专有链接
                "appmarket://details?id=" + context.packageName
            } else if (channel == "xiaomi") {
                //小米专用
                "mimarket://details?id=" + context.packageName
            } else {
                "market://details?id=" + context.packageName
            }
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // An index beyond this channel's array throws inside runCatching and goes straight
                // to the generic fallback.
                intent.setPackage(array[index])
                context.startActivity(intent)
            }.onFailure {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".plus(context.packageName)))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching {
                    // A null resolution throws when exported is read and lands in onFailure. A
                    // resolved but unexported activity is neither started nor retried.
                    val componentName = intent.resolveActivityInfo(
                        context.packageManager, intent.flags
                    )
                    if (componentName.exported) {
                        context.startActivity(intent)
                    }
                }.onFailure {
                    // With reset false the method steps to the next index, and after the last
                    // index it restarts at 0 with reset true. With reset true it steps on and
                    // stops after the last index, so each index is tried at most twice.
                    if (!reset) {
                        if (index < array.size - 1) {
                            openMarket(context, StorageHelper.instance.desc, false, index + 1)
                        } else {
                            openMarket(context, StorageHelper.instance.desc, true, 0)
                        }
                    } else {
                        if (index < array.size - 1) {
                            openMarket(context, StorageHelper.instance.desc, true, index + 1)
                        }
                    }
                }
            }
        }
    }
}
