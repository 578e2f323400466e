/*
 * Holds one plush row, with timestamps kept as text and two images that each have a URL and a
 * thumbnail.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

public data class PlushEntity(
  public val id: Long,
  public val name: String,
  public val sortOrder: Long,
  public val paid: Boolean,
  public val createdAt: String,
  public val updatedAt: String,
  public val imageUrl: String,
  public val imageThumbnail: String,
  public val image2Url: String,
  public val image2Thumbnail: String,
)
