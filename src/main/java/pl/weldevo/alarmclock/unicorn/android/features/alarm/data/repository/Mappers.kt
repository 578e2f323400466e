/*
 * Converts alarm and melody data between domain types and their stored forms. Alarm goes to
 * AlarmLocalModel for writing, while AlarmEntity rows, singly or as a collection, come back as
 * Alarm, and MelodyLocalModel becomes Melody. Fields are copied one to one, apart from the id
 * handling, narrowing from Long to Int and the inverted melody lock flag.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.repository

import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.AlarmLocalModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.MelodyLocalModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Alarm
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.AlarmID
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity

/**
 * An alarm with EmptyID gives a null id, while an ExistingAlarm carries its number into the local
 * model.
 */
fun Alarm.asAlarmLocalModel() = AlarmLocalModel(
    id = when (alarmID) {
        is AlarmID.EmptyID -> null
        is AlarmID.ExistingAlarm -> alarmID.id
    },
    title = title,
    millisecondsSinceMidnight = millisecondsSinceMidnight,
    isActive = isActive,
    disableMethod = disableMethod,
    daysOfWeek = daysOfWeek,
    difficultyLvl = difficultyLvl,
    snoozeTime = snoozeTime,
    melodyId = melodyId,
    gentleAlarm = gentleAlarm,
    snoozeAlarm = snoozeAlarm,
    preAlarm = preAlarm
)

/**
 * Every row read back is wrapped as ExistingAlarm, and its Long id, snooze time and melody id are
 * narrowed with toInt().
 */
fun AlarmEntity.asAlarmModel() = Alarm(
    alarmID = AlarmID.ExistingAlarm(id.toInt()),
    title = title,
    millisecondsSinceMidnight = millisecondsSinceMidnight,
    isActive = isActive,
    disableMethod = disableMethod,
    daysOfWeek = daysOfWeek,
    difficultyLvl = difficultyLevel,
    snoozeTime = snoozeTime.toInt(),
    melodyId = melodyId.toInt(),
    gentleAlarm = gentleAlarm,
    snoozeAlarm = snoozeAlarm,
    preAlarm = preAlarm
)

fun Iterable<AlarmEntity>.asAlarmsModels() = map { it.asAlarmModel() }

/**
 * The stored flag is paid (set once the melody is unlocked) while the domain uses isLocked, so the
 * value is inverted: paid true gives isLocked false.
 */
fun MelodyLocalModel.asMelody() = Melody(
    id = id.toInt(),
    name = name,
    url = audioUrl,
    sortOrder = sortOder.toInt(),
    isLocked = !paid,
    category = category
)
