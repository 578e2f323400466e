package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.turnOffAlarm.textwrite.utils

fun isBadLetter(result: String, text: String): Boolean {
    val resultSize = result.length

    return (text.subSequence(0, resultSize)) != (result)
}
