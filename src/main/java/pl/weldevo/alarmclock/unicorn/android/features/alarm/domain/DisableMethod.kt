/*
 * Extension functions give each DisableMethod a small icon, a localized title and subtitle, and a
 * larger image, and give each DifficultyLvl a localized name. Every when covers each enum value
 * with no else branch. Adding a constant to either enum therefore stops compilation until a
 * mapping is added here. The text functions need a Context to resolve string resources, while the
 * image functions return raw resource ids.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.domain

import android.content.Context
import androidx.annotation.DrawableRes

import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.data.DifficultyLvl
import pl.weldevo.alarmclock.unicorn.data.DisableMethod

@DrawableRes
fun DisableMethod.iconId(): Int {
    return when (this) {
        DisableMethod.STANDARD -> R.drawable.ic_standard
        DisableMethod.CALCULATE -> R.drawable.ic_calculate
        DisableMethod.REWRITE -> R.drawable.ic_rewrite
        DisableMethod.SHAKE -> R.drawable.ic_shake
        DisableMethod.CATCH -> R.drawable.ic_catch
        DisableMethod.RANDOM -> R.drawable.ic_random
    }
}

/**
 * Looks up the text with context.getString, so it follows the device locale.
 */
fun DisableMethod.title(context: Context): String {
    return when (this) {
        DisableMethod.STANDARD -> context.getString(R.string.disable_method_standard)
        DisableMethod.CALCULATE -> context.getString(R.string.disable_method_calculate)
        DisableMethod.REWRITE -> context.getString(R.string.disable_method_rewrite)
        DisableMethod.SHAKE -> context.getString(R.string.disable_method_shake)
        DisableMethod.CATCH -> context.getString(R.string.disable_method_catch)
        DisableMethod.RANDOM -> context.getString(R.string.disable_method_random)
    }
}

/**
 * Returns the line of text shown under the title, looked up in the same way as title.
 */
fun DisableMethod.subTitle(context: Context): String {
    return when (this) {
        DisableMethod.STANDARD -> context.getString(R.string.press_dismiss_to_turn_off_the_alarm)
        DisableMethod.CALCULATE -> context.getString(R.string.do_some_maths_to_get_focused)
        DisableMethod.REWRITE -> context.getString(R.string.type_some_words_to_warm_up)
        DisableMethod.SHAKE -> context.getString(R.string.sprinkle_a_donut_and_boost_your_energy)
        DisableMethod.CATCH -> context.getString(R.string.catch_the_unicorn_to_get_ready_to_go)
        DisableMethod.RANDOM -> context.getString(R.string.get_a_random_puzzle_with_every_alarm)
    }
}

@DrawableRes
fun DisableMethod.imageId(): Int {
    return when (this) {
        DisableMethod.STANDARD -> R.drawable.img_standard
        DisableMethod.CALCULATE -> R.drawable.img_calculate
        DisableMethod.REWRITE -> R.drawable.img_rewrite
        DisableMethod.SHAKE -> R.drawable.img_shake
        DisableMethod.CATCH -> R.drawable.img_catch
        DisableMethod.RANDOM -> R.drawable.img_random
    }
}

/**
 * This takes a parameter, so it does not shadow the enum's built-in name property. That property
 * still gives the identifier, such as EASY, while this function returns the localized label.
 */
fun DifficultyLvl.name(context: Context): String {
    return when (this) {
        DifficultyLvl.EASY -> context.getString(R.string.difficulty_lvl_easy)
        DifficultyLvl.MEDIUM -> context.getString(R.string.difficulty_lvl_medium)
        DifficultyLvl.HARD -> context.getString(R.string.difficulty_lvl_hard)
    }
}
