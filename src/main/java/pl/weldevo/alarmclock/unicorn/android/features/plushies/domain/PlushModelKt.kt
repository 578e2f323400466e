/*
 * Looks up an Android resource id by its name and type.
 */
@file:JvmName("PlushModelKt")

package pl.weldevo.alarmclock.unicorn.android.features.plushies.domain

import android.content.Context
import android.content.res.Resources

fun Context.resIdByName(resIdName: String?, resType: String): Int {
    resIdName?.let {
        return resources.getIdentifier(it, resType, packageName)
    }
    // Only a null name throws; an unknown name returns 0.
    throw Resources.NotFoundException()
}
