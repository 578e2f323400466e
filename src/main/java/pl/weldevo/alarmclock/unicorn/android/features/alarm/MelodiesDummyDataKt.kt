/*
 * Returns the dummy melodies that belong to a chosen category.
 */
@file:JvmName("MelodiesDummyDataKt")

package pl.weldevo.alarmclock.unicorn.android.features.alarm

import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

/**
 * Each named branch keeps list order; DREAMY yields id 1, PLAYFUL id 2, ENERGETIC ids 0 and 3, and
 * any other category returns all four melodies.
 */
fun getCategoryItems(selectedCategory: MelodiesCategories) = when (selectedCategory) {
    MelodiesCategories.DREAMY -> MelodiesDummyData.melodies.filter { it.category == MelodiesCategories.DREAMY }
    MelodiesCategories.PLAYFUL -> MelodiesDummyData.melodies.filter { it.category == MelodiesCategories.PLAYFUL }
    MelodiesCategories.ENERGETIC -> MelodiesDummyData.melodies.filter { it.category == MelodiesCategories.ENERGETIC }
    else -> MelodiesDummyData.melodies
}
