/*
 * Four melody categories: ALL first, then DREAMY, PLAYFUL and ENERGETIC.
 */
package pl.weldevo.alarmclock.unicorn.data

enum class MelodiesCategories {
    ALL,
    DREAMY,
    PLAYFUL,
    ENERGETIC,
}
