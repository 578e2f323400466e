/*
 * Converts sqldelight rows into local models. The list forms map each element in order, so an
 * empty input gives an empty list.
 */
@file:JvmName("MappersKt")

package pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource

import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.AlarmLocalModel
import pl.weldevo.alarmclock.unicorn.android.features.alarm.data.localdatasource.models.MelodyLocalModel
import pl.weldevo.alarmclock.unicorn.sqldelight.AlarmEntity
import pl.weldevo.alarmclock.unicorn.sqldelight.MelodyEntity

fun Iterable<AlarmEntity>.asAlarmLocalModels(): List<AlarmLocalModel> = map { it.asAlarmLocalModel() }

/**
 * Narrows id, snoozeTime and melodyId with toInt; if these columns are Long, only the low 32 bits
 * are kept, so 4294967297 would become 1. difficultyLevel is renamed to difficultyLvl.
 */
fun AlarmEntity.asAlarmLocalModel() = AlarmLocalModel(
    id = id.toInt(),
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

fun Iterable<MelodyEntity>.asMelodyLocalModels(): List<MelodyLocalModel> = map { it.asMelodyLocalModel() }

/**
 * The entity column is spelled sortOder, like the model's, and its categoryId becomes category.
 */
fun MelodyEntity.asMelodyLocalModel() = MelodyLocalModel(
    id = id,
    name = name,
    sortOder = sortOder,
    paid = paid,
    category = categoryId,
    audioUrl = audioUrl
)
