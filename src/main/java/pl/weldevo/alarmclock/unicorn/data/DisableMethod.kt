/*
 * Six values for ways to disable an alarm, from STANDARD to RANDOM.
 */
package pl.weldevo.alarmclock.unicorn.data

enum class DisableMethod {
    STANDARD,
    CALCULATE,
    REWRITE,
    SHAKE,
    CATCH,
    RANDOM,
}
