/*
 * Holds one lullaby record as an immutable value, with its ids, order, paid flag, name, image and
 * audio URLs, and timestamp strings.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

public data class LullabyEntity(
  public val id: Long,
  public val sortOrder: Long,
  public val paid: Boolean,
  public val name: String,
  public val squareImageUrl: String,
  public val squareThumbnailUrl: String,
  public val panoramicImageUrl: String,
  public val panoramicThumbnailUrl: String,
  public val audioUrl: String,
  public val createdAt: String,
  public val updatedAt: String,
)
