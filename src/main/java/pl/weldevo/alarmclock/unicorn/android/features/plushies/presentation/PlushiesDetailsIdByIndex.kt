/*
 * Maps a list index to that plush's id. The state must be Success and the index must be in range.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

class PlushiesDetailsIdByIndex(
    private val viewState: PlushiesScreenUIState,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return (viewState as PlushiesScreenUIState.Success).plushies[index].id
    }
}
