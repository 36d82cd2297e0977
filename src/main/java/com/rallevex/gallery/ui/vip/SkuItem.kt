/*
 * Turns billing SKU details into display items for the subscription screen, keyed on two fixed
 * product ids. fromSkuDetails is the single factory: it picks a title resource, a plain plan name,
 * the parsed trial length and, for the annual id only, a per-month price string. Trial checks read
 * the parsed day count, and eligibility also consults BillingManager.isNewUser.
 */
package com.rallevex.gallery.ui.vip

import android.content.Context
import app.crypto.BillingManager
import com.android.billingclient.api.SkuDetails
import com.rallevex.gallery.R
import java.text.DecimalFormat

data class SkuItem(
    val name: Int,
    private val clickName: String,
    val sku: String,
    val price: String,
    val convertedPrice: String,
    private var freeTrial: Int,
    var viewType: Int,
    val json: String
) {

    fun hasFreeTrial(): Boolean {
        return freeTrial > 0
    }

    /**
     * Needs both a parsed trial and BillingManager.isNewUser, so a returning user is not eligible
     * even when the SKU offers a trial.
     */
    fun isTrialEligible(): Boolean {
        return freeTrial > 0 && BillingManager.isNewUser
    }

    companion object {

        private const val ID_ANNUAL = "com.gallery.year1"
        private const val ID_MONTHLY = "com.gallery.month"

        /**
         * Any viewType other than 1 is stored as 2.
         */
        fun fromSkuDetails(sku: SkuDetails, viewType: Int, context: Context): SkuItem {
            return SkuItem(
                name = getPlanTitleRes(sku.sku),
                clickName = getPlanName(sku.sku),
                sku = sku.sku,
                price = sku.price,
                convertedPrice = formatMonthlyPrice(sku, context),
                freeTrial = parseTrialDays(sku.freeTrialPeriod),
                viewType = if (viewType == 1) 1 else 2,
                json = sku.originalJson
            )
        }

        fun parseTrialDays(freeTrialPeriod: String): Int {
            // Drops the first and last characters and parses the rest, so "P3D" gives 3; an empty
            // or one-character string, or a non-numeric middle, throws inside runCatching and
            // yields 0.
            return freeTrialPeriod.runCatching {
                subSequence(1, freeTrialPeriod.length - 1).toString().toInt()
            }.getOrDefault(0)
        }

        private fun getPlanTitleRes(sku: String): Int {
            return when (sku) {
                ID_ANNUAL -> R.string.vip_annual
                ID_MONTHLY -> R.string.vip_monthly
                else -> 0
            }
        }

        fun getPlanName(sku: String): String {
            return when (sku) {
                ID_ANNUAL -> "年度会员"
                ID_MONTHLY -> "月会度员"
                else -> ""
            }
        }

        /**
         * Only the annual SKU produces text; for every other id month stays empty and the result
         * is "".
         */
        private fun formatMonthlyPrice(sku: SkuDetails, context: Context): String {
            var month = ""
            when (sku.sku) {
                ID_MONTHLY -> {

                }
                ID_ANNUAL -> {
                    val format = DecimalFormat("#.00")
                    // With priceAmountMicros at 119880000 this formats to "119.88". 30000000 gives "30.00",
                    // trimmed to "30", and 12500000 gives "12.50", trimmed to "12.5".
                    var annual = format.format(sku.priceAmountMicros.div(1000000f))
                    annual = if (annual.endsWith(".00")) {
                        annual.removeSuffix(".00")
                    } else if (annual.endsWith("0")) {
                        annual.removeSuffix("0")
                    } else {
                        annual
                    }

                    // Commas are stripped and trailing zeros trimmed like the micros value above,
                    // so those digits can be found inside the store price: "1,199.00" becomes
                    // "1199", matching "1199".
                    var annualPrice = sku.price.replace(",", "")
                    annualPrice = if (annualPrice.endsWith(".00")) {
                        annualPrice.removeSuffix(".00")
                    } else if (annualPrice.endsWith(".0")) {
                        annualPrice.removeSuffix(".0")
                    } else if (annualPrice.length > 3 && annualPrice[annualPrice.length - 3] == '.' && annualPrice[annualPrice.length - 1] == '0') {
                        annualPrice.removeSuffix("0");
                    } else {
                        annualPrice
                    }

                    // 119880000 micros divided by 12 is 9990000, formatted as "9.99".
                    val monthPrice = format.format(sku.priceAmountMicros.div(12f) / 1000000F)

                    // Swapping the digits keeps the store's currency text, so "$119.88" becomes
                    // "$9.99"; without a match the bare monthly number is used.
                    month = if (annualPrice.indexOf(annual) != -1) {
                        annualPrice.replace(annual, monthPrice)
                    } else {
                        monthPrice
                    }
                }
            }

            return if (month.isNotEmpty()) {
                context.getString(R.string.vip_per_month, month)
            } else {
                ""
            }
        }
    }
}
