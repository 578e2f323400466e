/*
 * Holds a fixed in-memory list of four sample melodies on a companion object, so callers read
 * MelodiesDummyData.melodies without creating an instance. In list order, ids and sortOrder both
 * run 0 to 3, and the name "Happy unicorn" appears twice, at ids 0 and 3, both ENERGETIC.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm

import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

/**
 * Melodies Dummy Data
 */
class MelodiesDummyData {

    /**
     * The list is built once, when the companion is first used, and every reader shares it;
     * getCategoryItems filters it and never changes it.
     */
    companion object {
        /**
         * All entries point at the same sample file, so every melody here plays identical audio;
         * lock flags alternate false, true, false, true.
         */
        val melodies = listOf(
            Melody(
                id = 0,
                name = "Happy unicorn",
                url = "Cinematic Moments.mp3",
                sortOrder = 0,
                isLocked = false,
                category = MelodiesCategories.ENERGETIC
            ),
            Melody(
                id = 1,
                name = "Smooth evening",
                url = "Cinematic Moments.mp3",
                sortOrder = 1,
                isLocked = true,
                category = MelodiesCategories.DREAMY
            ),
            Melody(
                id = 2,
                name = "Unicorn land",
                url = "Cinematic Moments.mp3",
                sortOrder = 2,
                isLocked = false,
                category = MelodiesCategories.PLAYFUL
            ),
            Melody(
                id = 3,
                name = "Happy unicorn",
                url = "Cinematic Moments.mp3",
                sortOrder = 3,
                isLocked = true,
                category = MelodiesCategories.ENERGETIC
            ),
        )
    }
}
