/*
 * Holds one melody row, with its category held as a MelodiesCategories value rather than raw text.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.ColumnAdapter
import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

data class MelodyEntity(
    val id: Long,
    val name: String,
    val sortOder: Long,
    val paid: Boolean,
    val categoryId: MelodiesCategories,
    val audioUrl: String
) {
    /**
     * Supplies the String column conversion for categoryId.
     */
    class Adapter(
        val categoryIdAdapter: ColumnAdapter<MelodiesCategories, String>
    )
}
