/*
 * Adapts the pattern coloring into a Compose visual transformation, recoloring the displayed text
 * on each filter pass without changing the stored value.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ColorsTransformation(
    private val textPattern: String,
    private val badLetter: (Boolean) -> Unit,
) :
    VisualTransformation {
    /**
     * Identity mapping holds because the colored output appends exactly one character per input
     * character.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            buildAnnotatedStringWithColors(
                result = text.toString(),
                textPattern = textPattern,
                badLetter = badLetter
            ),
            OffsetMapping.Identity
        )
    }
}
