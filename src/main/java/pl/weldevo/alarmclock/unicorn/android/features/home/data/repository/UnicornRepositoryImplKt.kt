package pl.weldevo.alarmclock.unicorn.android.features.home.data.repository

/**
 * Inclusive bounds for random dialog ids, and the throttle window in milliseconds.
 */
const val MIN_UNICORN_DIALOG_ID = 1

const val MAX_UNICORN_DIALOG_ID = 44

// 10 SEC
const val MINIMAL_INTERVAL_BETWEEN_OPENINGS = 10000
