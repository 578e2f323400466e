/*
 * Colors each typed character by whether it matches the pattern character at the same index, and
 * reports each result through a callback.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

fun buildAnnotatedStringWithColors(
    result: String,
    textPattern: String,
    badLetter: (Boolean) -> Unit,
): AnnotatedString {
    val inputText = textPattern.toList()
    val resultText = result.toList()

    val colorTrue = Color(0xFF503D44)
    val colorWrong = Color(0xFFFF5050)

    return buildAnnotatedString {
        resultText.forEachIndexed { index, char ->

            val isGoodChar = index < inputText.size && char == inputText[index]
            // Invoked for every character, so the last call reflects only the final one; empty
            // input triggers no call.
            badLetter(!isGoodChar)
            val color = if (isGoodChar) {
                colorTrue
            } else {
                colorWrong
            }

            withStyle(style = SpanStyle(color = color)) {
                append("${char}")
            }
        }
    }
}
