package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase

import pl.weldevo.alarmclock.unicorn.android.core.database.ISettingsRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayer
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.IAudioPlayerRepository
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.menu.domain.IPremiumRepository

/**
 * Like a melody unlock: a crown, the premium button lit, the lullaby stored as unlocked, and the
 * song added to the playing list.
 */
class UnlockSongUseCase(
    private val player: IAudioPlayer,
    private val settingsRepositoryImpl: ISettingsRepository,
    private val premiumRepositoryImpl: IPremiumRepository,
    private val audioPlayerRepositoryImpl: IAudioPlayerRepository,
) {
    suspend operator fun invoke(song: PlayerSong) {
        // The steps run in order without rollback; if a later one throws, the earlier ones stay
        // done.
        settingsRepositoryImpl.updateEarnedCrown()
        premiumRepositoryImpl.setPremiumButtonStatus(true)
        // song.id is passed as the lullaby id, so PlayerSong and LullabyModel ids must match.
        audioPlayerRepositoryImpl.unlockLullaby(song.id)
        player.addSongToPlaylist(song)
    }
}
