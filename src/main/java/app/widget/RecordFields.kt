package app.widget

import app.plugin.ValueFormatter
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

// Readers of one record's data as the app's API keeps it: feeding records carry "method" (breast,
// bottle_breast or formula) and "amount"; timed records carry "durationMinutes" or their start and end.

/** A number, or a string holding one; anything else counts as 0. */
fun Any?.toDoubleOrZero(): Double = when (this) {
    is Number -> toDouble()
    is String -> toDoubleOrNull() ?: 0.0
    else -> 0.0
}

/** Direct breast feeding (a stopped breast timer), as opposed to a bottle. */
fun JSONObject.isBreastFeeding(): Boolean = optString("method") == "breast"

/** A bottle of breast milk (the widget's "bottle_breast" mode). */
fun JSONObject.isBottleBreastMilk(): Boolean = optString("method") == "bottle_breast"

/** "durationMinutes" when given, else the minutes from "startAt" to "endAt", else 0. */
fun JSONObject.getDurationMinutes(): Double {
    // A present key wins even when its value is unusable: null or non-numeric gives 0, with no
    // fallback to start and end.
    if (has("durationMinutes")) return opt("durationMinutes").toDoubleOrZero()
    val start = optLong("startAt")
    val end = optLong("endAt")
    // Times are in milliseconds, 60000 to a minute. For example, start 1000 and end 5401000 give
    // 90.0. A missing start, or an end not after it, gives 0.
    return if (start > 0 && end > start) (end - start) / 60000.0 else 0.0
}

/**
 * Today's summary from today's records as the API lists them ({type, recordedAt, data}): totals and
 * counts per type, and for each module the latest record's text as ValueFormatter kinds 19-29 word
 * it. Supplements are listed as the one-tap reducer lists them ("X、Y 已吃", grown up to 10 characters).
 */
fun buildTodaySummary(records: JSONArray?): WidgetTodaySummary {
    var feedingMl = 0.0
    var breastMinutes = 0.0
    var sleepMinutes = 0.0
    var outdoorMinutes = 0.0
    var breastCount = 0
    var outdoorCount = 0
    var solidFoodCount = 0
    var poopCount = 0
    var diaperCount = 0
    var solidFoodLastAt = 0L
    var poopLastAt = 0L
    var diaperLastAt = 0L
    var supplementText = ""
    val recent = HashMap<String, RecentRecord>()
    fun note(key: String, at: Long, kind: Int, data: JSONObject) {
        // An equal or later recordedAt replaces the entry, so of two records with the same time
        // the one listed last wins.
        if ((recent[key]?.at ?: Long.MIN_VALUE) <= at) recent[key] = RecentRecord(at, ValueFormatter(kind)(data) as String)
    }
    // A null array runs no iterations and yields an all-zero summary.
    for (i in 0 until (records?.length() ?: 0)) {
        // Entries that are not objects are skipped.
        val record = records!!.optJSONObject(i) ?: continue
        // A record without data reads as an empty object, so its fields come out zero or empty.
        val data = record.optJSONObject("data") ?: JSONObject()
        val at = record.optLong("recordedAt")
        when (record.optString("type")) {
            "feeding" -> when {
                // A feeding record matching none of these branches adds nothing and leaves no
                // recent entry.
                ValueFormatter(21)(data) == true -> {
                    breastMinutes += data.getDurationMinutes()
                    breastCount++
                    note("breast_feeding", at, 19, data)
                }
                // Bottles: breast milk (kind 25, text by kind 24) or formula (kind 23, text by kind 22).
                ValueFormatter(25)(data) == true || ValueFormatter(23)(data) == true -> {
                    // Checked again because the when condition does not keep its result. Breast
                    // milk takes precedence when both checks match.
                    val breastMilk = ValueFormatter(25)(data) == true
                    // Both bottle kinds add to one ml total. Breast feeding adds minutes, not ml.
                    feedingMl += data.opt("amount").toDoubleOrZero()
                    note(if (breastMilk) "breast_bottle_feeding" else "bottle_feeding", at, if (breastMilk) 24 else 22, data)
                }
            }
            "sleep" -> {
                sleepMinutes += data.getDurationMinutes()
                note("sleep", at, 20, data)
            }
            "outdoor" -> {
                outdoorMinutes += data.getDurationMinutes()
                outdoorCount++
                note("outdoor", at, 20, data)
            }
            "diaper" -> {
                diaperCount++
                diaperLastAt = maxOf(diaperLastAt, at)
                note("diaper", at, 26, data)
            }
            "poop" -> {
                poopCount++
                poopLastAt = maxOf(poopLastAt, at)
                note("poop", at, 28, data)
            }
            "solid_food" -> {
                solidFoodCount++
                solidFoodLastAt = maxOf(solidFoodLastAt, at)
                note("solid_food", at, 27, data)
            }
            "nutrition" -> {
                val name = ValueFormatter(29)(data) as String
                supplementText = when {
                    supplementText.isEmpty() -> "$name 已吃"
                    // A name already in the text, even as part of another name, is not added
                    // again. The 10-character cap is checked before adding, so the text can pass
                    // 10.
                    supplementText.contains(name) || supplementText.length >= 10 -> supplementText
                    else -> supplementText.replace(" 已吃", "、$name 已吃")
                }
                note("supplement", at, 29, data)
            }
        }
    }
    // Totals are rounded to the nearest whole number here; 12.5 minutes becomes 13.
    return WidgetTodaySummary(
        "", feedingMl.roundToInt(), breastMinutes.roundToInt(), sleepMinutes.roundToInt(), outdoorMinutes.roundToInt(),
        breastCount, outdoorCount, solidFoodCount, poopCount, diaperCount, supplementText,
        solidFoodLastAt, poopLastAt, diaperLastAt, recent, 0L
    )
}
