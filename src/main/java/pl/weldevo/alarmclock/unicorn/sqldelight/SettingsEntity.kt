/*
 * Holds one settings row: crown count, premium flag, comic and unlock values.
 */
package pl.weldevo.alarmclock.unicorn.sqldelight

public data class SettingsEntity(
  public val id: Long,
  public val earnedCrowns: Long,
  public val isPremium: Boolean,
  public val lastVisibleComic: Long,
  public val lastFiltersUnlockTime: Long,
)
