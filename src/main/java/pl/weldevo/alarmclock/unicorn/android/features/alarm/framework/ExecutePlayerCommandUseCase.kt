/*
 * Forwards a command to the alarm player, first pausing other audio through PauseUseCase whenever
 * the command starts a melody.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.framework

import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.framework.usecase.PauseUseCase

class ExecutePlayerCommandUseCase(
    private val melodyPlayer: IAlarmPlayer,
    private val pauseUseCase: PauseUseCase,
) {
    operator fun invoke(command: AlarmPlayerCommand) {
        if (command is AlarmPlayerCommand.PlayMelody) {
            pauseUseCase()
        }
        melodyPlayer.execute(command)
    }
}
