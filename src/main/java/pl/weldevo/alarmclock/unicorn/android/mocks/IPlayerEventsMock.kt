package pl.weldevo.alarmclock.unicorn.android.mocks

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.IPlayerEvents

val iPlayerEventsMock: IPlayerEvents = object : IPlayerEvents {
    override fun play() {
        TODO("Not yet implemented")
    }

    override fun pause() {
        TODO("Not yet implemented")
    }

    override fun nextSong() {
        TODO("Not yet implemented")
    }

    override fun prevSong() {
        TODO("Not yet implemented")
    }

    override fun toggleShuffle() {
        TODO("Not yet implemented")
    }

    override fun toggleLoop() {
        TODO("Not yet implemented")
    }

    // The currentPosition argument is never read before the throw.
    override fun seekToPosition(currentPosition: Float) {
        TODO("Not yet implemented")
    }
}
