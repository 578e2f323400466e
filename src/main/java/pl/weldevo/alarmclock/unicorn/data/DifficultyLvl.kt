/*
 * Three difficulty levels with ordinals 0 to 2: EASY, MEDIUM, HARD.
 */
package pl.weldevo.alarmclock.unicorn.data

enum class DifficultyLvl { EASY, MEDIUM, HARD }
