package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.utils

/**
 * Length of the matching prefix, e.g. pattern "abc" with result "abx" gives 2.
 */
fun String.getGoodCharSize(result: String): Int {
    val inputText = toList()
    val resultText = result.toList()

    resultText.forEachIndexed { index, char ->
        // Characters beyond the pattern's length are not treated as mismatches
        if (index < inputText.size && char != inputText[index]) {
            return index
        }
    }
    // No mismatch found, so the whole result counts.
    return resultText.size
}
