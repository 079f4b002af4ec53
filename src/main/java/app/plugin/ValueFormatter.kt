/*
 * Turns one argument into a result chosen by kind, which is the only state held and is fixed at
 * construction. Each call first casts the argument to the type its kind expects, so a mismatched
 * argument throws ClassCastException. Kinds 0–4 report a failed Outcome and kinds 5–7 log a
 * BillingEvent error. Kinds 13 and 14 render sort clauses, and the JSON kinds build display
 * labels, amounts or Boolean flags from a record's fields.
 */
package app.plugin

import android.util.Log
import app.billing.BillingEvent
import app.cond.OrderByCond
import app.widget.getDurationMinutes
import app.widget.isBottleBreastMilk
import app.widget.isBreastFeeding
import app.widget.toDoubleOrZero
import O7.f_2
import kotlin.math.roundToInt
import org.json.JSONObject

class ValueFormatter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value : Any?) : Any? {
        return when (kind) {
            // Kinds 0 to 4 differ only in the label passed to ErrorReporter.report; a successful
            // outcome is ignored, and each of these kinds returns null.
            0 -> {
                val outcome = value as Outcome
                if (outcome.failed) ErrorReporter.report("Analyzer.analyze", outcome.error!!)
                null
            }
            1 -> {
                val outcome = value as Outcome
                if (outcome.failed) ErrorReporter.report("DeviceOrientationManager.onDeviceOrientationChanged", outcome.error!!)
                null
            }
            2 -> {
                val outcome = value as Outcome
                if (outcome.failed) ErrorReporter.report("Observer.onChanged", outcome.error!!)
                null
            }
            3 -> {
                val outcome = value as Outcome
                if (outcome.failed) ErrorReporter.report("SystemServicesManager.onCameraError", outcome.error!!)
                null
            }
            4 -> {
                val outcome = value as Outcome
                if (outcome.failed) ErrorReporter.report("VideoRecordEventListener.onEvent", outcome.error!!)
                null
            }
            // Kinds 5 to 7 write to the log only when the event carries an error, and they return
            // Unit, not null.
            5 -> {
                val error = (value as BillingEvent).error
                if (error != null) {
                    Log.e("IN_APP_PURCHASE", "userSelectedalternativeBilling handler error: $error")
                }
                Unit
            }
            6 -> {
                val error = (value as BillingEvent).error
                if (error != null) {
                    Log.e("IN_APP_PURCHASE", "onBillingServiceDisconnected handler error: $error")
                }
                Unit
            }
            7 -> {
                val error = (value as BillingEvent).error
                if (error != null) {
                    Log.e("IN_APP_PURCHASE", "onPurchaseUpdated handler error: $error")
                }
                Unit
            }
            // Any string yields the literal "?"; kinds 15 to 17 behave the same way.
            8 -> {
                val text = value as String
                "?"
            }
            // Kinds 9 to 12 only check that the value is an f_2 and return null.
            9 -> {
                value as f_2
                null
            }
            10 -> {
                value as f_2
                null
            }
            11 -> {
                value as f_2
                null
            }
            12 -> {
                value as f_2
                null
            }
            13 -> {
                val order = value as OrderByCond
                // The direction is lowercase here, so a key of "name" with asc false gives "name
                // desc".
                val dir = if (order.asc) "asc" else "desc"
                "${order.key} $dir"
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val order = value as Map<String, Any?>
                // A missing or mistyped "column" or "isAsc" entry makes its cast throw; unlike
                // kind 13, the direction is uppercase, so {column=id, isAsc=true} gives "id ASC".
                val name = order["column"] as String
                val dir = if (order["isAsc"] as Boolean) "ASC" else "DESC"
                "$name $dir"
            }
            15 -> {
                val text = value as String
                "?"
            }
            16 -> {
                val text = value as String
                "?"
            }
            17 -> {
                val text = value as String
                "?"
            }
            // A null value still formats, giving "media_type = null".
            18 -> "media_type = ${value as Int?}"
            19 -> {
                val detail = value as JSONObject

                // Numbers and numeric strings convert, while JSON null, a missing key or
                // non-numeric text becomes 0.0.
                fun Any?.asDouble(): Double {
                    return when (this) {
                        is Number -> toDouble()
                        is String -> this.toDoubleOrNull() ?: 0.0
                        else -> 0.0
                    }
                }

                // roundToInt rounds halves up, so leftMinutes 12.4 and rightMinutes 7.5 become 12
                // and 8, giving "左12分 · 右8分"; a "NaN" string parses to NaN, and roundToInt throws
                // on it.
                val left = detail.opt("leftMinutes").asDouble().roundToInt()
                val right = detail.opt("rightMinutes").asDouble().roundToInt()
                // A side counts only when its rounded minutes exceed zero; when neither does, a
                // fixed label without numbers is returned.
                when {
                    left > 0 && right > 0 -> listOf("左", left, "分", " · ", "右", right, "分")
                    left > 0 -> listOf("左侧 ", left, "分")
                    right > 0 -> listOf("右侧 ", right, "分")
                    else -> listOf("母乳亲喂")
                }.joinToString(separator = "")
            }
            20 -> {
                val detail = value as JSONObject
                val minutes = detail.getDurationMinutes().roundToInt()
                when {
                    minutes > 0 -> {
                        if (minutes < 60) {
                            "${minutes}分钟"
                        } else {
                            // For example, 135 minutes give 2 hours and 15 remaining, so "2小时15分";
                            // 120 gives "2小时" because a zero remainder is dropped.
                            val hours = minutes / 60
                            val remain = minutes % 60
                            if (remain == 0) "${hours}小时" else "${hours}小时${remain}分"
                        }
                    }

                    else -> "已记录"
                }
            }
            21 -> {
                val detail = value as JSONObject
                detail.isBreastFeeding()
            }
            22 -> {
                val detail = value as JSONObject
                val raw = detail.opt("amount")
                // This uses the same conversion as kind 24: "120.6" rounds to 121 and gives
                // "121ml", while a missing, null or non-numeric amount gives "0ml".
                val amount = (
                    when (raw) {
                        is Number -> raw.toDouble()
                        is String -> raw.toDoubleOrNull() ?: 0.0
                        else -> 0.0
                    }
                ).roundToInt()
                "${amount}ml"
            }
            23 -> {
                val detail = value as JSONObject
                // True only for a positive amount on a record that is neither breast feeding nor
                // bottled breast milk.
                detail.opt("amount").toDoubleOrZero() > 0.0 && !detail.isBreastFeeding() && !detail.isBottleBreastMilk()
            }
            24 -> {
                val detail = value as JSONObject
                val raw = detail.opt("amount")
                val amount = (
                    when (raw) {
                        is Number -> raw.toDouble()
                        is String -> raw.toDoubleOrNull() ?: 0.0
                        else -> 0.0
                    }
                ).roundToInt()
                "${amount}ml"
            }
            25 -> {
                val detail = value as JSONObject
                detail.isBottleBreastMilk()
            }
            26 -> {
                val detail = value as JSONObject
                // A missing key, JSONObject.NULL or an empty string falls back to the default type
                // label; type "wet" with amount 2 gives "wet · 2".
                val left = detail.opt("type")?.takeIf { it != JSONObject.NULL }?.toString().orEmpty().ifEmpty { "尿布" }
                val right = detail.opt("amount")?.takeIf { it != JSONObject.NULL }?.toString().orEmpty()
                if (right.isEmpty()) left else "$left · $right"
            }
            27 -> {
                val detail = value as JSONObject
                val keys = listOf("foodName", "ingredients", "name")
                // The sequence is lazy, so keys are tried in order and the search stops at the
                // first value that is non-empty after trimming; a blank foodName with ingredients
                // " rice " gives "rice".
                val name = keys.asSequence().mapNotNull { key ->
                    detail.opt(key)?.takeIf { it != JSONObject.NULL }?.toString().orEmpty().trim().takeIf { it.isNotEmpty() }
                }.firstOrNull()
                name ?: "已记录辅食"
            }
            28 -> {
                val detail = value as JSONObject
                val keys = listOf("content", "texture", "type")
                val name = keys.asSequence().mapNotNull { key ->
                    detail.opt(key)?.takeIf { it != JSONObject.NULL }?.toString().orEmpty().trim().takeIf { it.isNotEmpty() }
                }.firstOrNull()
                name ?: "已记录便便"
            }
            else -> {
                // Every kind not matched above, including negative kinds and kinds above 28, lands
                // here and expects a JSONObject.
                val detail = value as JSONObject
                val keys = listOf("supplement", "name", "items")
                val name = keys.asSequence().mapNotNull { key ->
                    detail.opt(key)?.takeIf { it != JSONObject.NULL }?.toString().orEmpty().trim().takeIf { it.isNotEmpty() }
                }.firstOrNull()
                name ?: "已记录补剂"
            }
        }
    }

    // The reporter argument is not kept.
    constructor(reporter: ErrorReporter, kind: Int) : this(kind)
}
