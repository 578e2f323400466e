/*
 * Represents one stored comic row, with separate pl and en thumbnail and image fields.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

import app.cash.sqldelight.ColumnAdapter
import pl.weldevo.alarmclock.unicorn.data.ComicSource

data class ComicsEntity(
    val id: Long,
    val sort_order: Long,
    val paid: Boolean,
    val source: ComicSource,
    val image_pl_thumbnail: String,
    val image_pl_url: String,
    val image_en_thumbnail: String,
    val image_en_url: String,
    val created_at: String,
    val updated_at: String,
    val texts: String,
){
    /**
     * Supplies the ColumnAdapter that turns ComicSource into its String column value and back.
     */
    class Adapter(
        val sourceAdapter: ColumnAdapter<ComicSource, String>,
    )
}
