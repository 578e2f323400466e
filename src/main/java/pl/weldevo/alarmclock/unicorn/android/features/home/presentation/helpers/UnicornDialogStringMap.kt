/*
 * Maps dialog numbers to string resource ids, so a numeric dialog id can be turned into
 * displayable text.
 */
package pl.weldevo.alarmclock.unicorn.android.features.home.presentation.helpers

import pl.weldevo.alarmclock.unicorn.android.R

/**
 * The keys run without gaps from 1 to 44. A lookup outside that range returns null rather than
 * throwing, so callers must handle a missing entry. For example, unicornDialogStringMap[44] gives
 * R.string.unicorn_dialog_44, while [0] and [45] give null. A new dialog string needs both its
 * resource and a matching entry here, and its key should continue the sequence at 45.
 */
val unicornDialogStringMap = mapOf(
    1 to R.string.unicorn_dialog_1,
    2 to R.string.unicorn_dialog_2,
    3 to R.string.unicorn_dialog_3,
    4 to R.string.unicorn_dialog_4,
    5 to R.string.unicorn_dialog_5,
    6 to R.string.unicorn_dialog_6,
    7 to R.string.unicorn_dialog_7,
    8 to R.string.unicorn_dialog_8,
    9 to R.string.unicorn_dialog_9,
    10 to R.string.unicorn_dialog_10,
    11 to R.string.unicorn_dialog_11,
    12 to R.string.unicorn_dialog_12,
    13 to R.string.unicorn_dialog_13,
    14 to R.string.unicorn_dialog_14,
    15 to R.string.unicorn_dialog_15,
    16 to R.string.unicorn_dialog_16,
    17 to R.string.unicorn_dialog_17,
    18 to R.string.unicorn_dialog_18,
    19 to R.string.unicorn_dialog_19,
    20 to R.string.unicorn_dialog_20,
    21 to R.string.unicorn_dialog_21,
    22 to R.string.unicorn_dialog_22,
    23 to R.string.unicorn_dialog_23,
    24 to R.string.unicorn_dialog_24,
    25 to R.string.unicorn_dialog_25,
    26 to R.string.unicorn_dialog_26,
    27 to R.string.unicorn_dialog_27,
    28 to R.string.unicorn_dialog_28,
    29 to R.string.unicorn_dialog_29,
    30 to R.string.unicorn_dialog_30,
    31 to R.string.unicorn_dialog_31,
    32 to R.string.unicorn_dialog_32,
    33 to R.string.unicorn_dialog_33,
    34 to R.string.unicorn_dialog_34,
    35 to R.string.unicorn_dialog_35,
    36 to R.string.unicorn_dialog_36,
    37 to R.string.unicorn_dialog_37,
    38 to R.string.unicorn_dialog_38,
    39 to R.string.unicorn_dialog_39,
    40 to R.string.unicorn_dialog_40,
    41 to R.string.unicorn_dialog_41,
    42 to R.string.unicorn_dialog_42,
    43 to R.string.unicorn_dialog_43,
    44 to R.string.unicorn_dialog_44,
)
