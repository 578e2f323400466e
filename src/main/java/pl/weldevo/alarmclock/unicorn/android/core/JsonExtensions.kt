package pl.weldevo.alarmclock.unicorn.android.core

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Fields the models do not declare are skipped, so seed files and server answers may carry more.
 */
val appJson = Json { ignoreUnknownKeys = true }

inline fun <reified T> String.fromJson(): T = appJson.decodeFromString(this)

/**
 * Both functions compile to a static fromJson(String); the JVM name keeps their signatures apart.
 */
@JvmName("fromJsonText")
inline fun <reified T> fromJson(json: String): T = json.fromJson()

inline fun <reified T> T.toJson(): String = appJson.encodeToString(this)
