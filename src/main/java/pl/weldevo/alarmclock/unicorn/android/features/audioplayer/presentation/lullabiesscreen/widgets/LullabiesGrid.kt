/*
 * Shows a playlist's songs in a two-column grid. A tap on an unlocked song goes straight to the
 * playback callback, while a tap on a locked song opens an unlock popup. Three remembered states
 * are shared by every grid item: whether the unlock popup is open, whether the reward popup is
 * open, and which song is being unlocked. Item taps write into these shared states, and the popups
 * above the grid read them. The reward popup appears only after the unlock callback returns true.
 */
package pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.widgets

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.components.RewardPopup
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerSong
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.domain.models.PlayerState
import pl.weldevo.alarmclock.unicorn.android.features.audioplayer.presentation.lullabiesscreen.LullabiesScreenUIState

@Composable
fun LullabiesGrid(
    modifier: Modifier = Modifier,
    viewState: LullabiesScreenUIState,
    unlockedLullabiesItemOnPressed: (playerSong: PlayerSong) -> Unit,
    unlockSongButtonOnPressed: (playerSong: PlayerSong) -> Boolean,
    unlockSongPopupDismiss: () -> Unit,
    onPlayerPreviewPressed: (isPlaying: Boolean, playerSong: PlayerSong) -> Unit,
    getPremiumButtonOnPressed: () -> Unit
) {
    val openUnlockSongDialog = remember { mutableStateOf(false) }
    val openRewardDialog = remember { mutableStateOf(false) }
    // Holds the song chosen for unlocking. It is set before the unlock popup opens and is never
    // cleared here, so the reward popup shows the last song chosen.
    val songToUnlock: MutableState<PlayerSong?> = remember { mutableStateOf(null) }

    // The non-null check matters because the unlock handler passed below dereferences songToUnlock
    // with !!.
    if (openUnlockSongDialog.value && songToUnlock.value != null) {
        Log.d(TAG, "playerDebug: UnlockPopup -> show unlock song popup")
        // The unlock handler opens the reward popup only when the caller's callback returns true.
        // A false return leaves only the unlock popup's own state in play.
        UnlockSongPopup(
            openDialogState = openUnlockSongDialog,
            song = songToUnlock,
            playerState = viewState.playerState,
            unlockSongButtonOnPressed = {
                if (unlockSongButtonOnPressed(songToUnlock.value!!))
                    openRewardDialog.value = true
            },
            unlockSongPopupDismiss = unlockSongPopupDismiss,
            onPlayerPreviewPressed = onPlayerPreviewPressed,
            getPremiumButtonOnPressed = getPremiumButtonOnPressed
        )
    }

    if (openRewardDialog.value) {
        // The !! relies on songToUnlock having been set earlier. The reward flag is only raised
        // from the unlock popup, which needs a non-null song to be shown.
        RewardPopup(openDialogState = openRewardDialog, imageUrl = songToUnlock.value!!.squareImage.hdImageUrl)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp, 16.dp))
            .background(Color.White)
            .padding(horizontal = 12.dp).padding(top = 16.dp),
        contentPadding = PaddingValues(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items are addressed by index, so each position reads its song from the current playlist
        // on every composition.
        items(viewState.playlist.songs.size) {
            val song = viewState.playlist.songs[it]
            // isPlaying is true only when the player is in PlayingState with isPlaying set. Any
            // other state gives false, and isCurrentSong is then also false.
            val isPlaying = (viewState.playerState as? PlayerState.PlayingState?)?.isPlaying ?: false
            val isCurrentSong =
                (viewState.playerState as? PlayerState.PlayingState?)?.currentSong?.id == song.id
            // The press is handled on the next composition, then the flag is reset
            val onPressedCallbackExecute = remember { mutableStateOf(false) }
            // Example: tapping a locked song sets the flag. On the next pass this branch stores
            // the song and opens the unlock popup. An unlocked song instead goes straight to
            // unlockedLullabiesItemOnPressed.
            if(onPressedCallbackExecute.value) {
                if (song.isLocked) {
                    songToUnlock.value = song
                    openUnlockSongDialog.value = true
                } else {
                    unlockedLullabiesItemOnPressed(song)
                }
                // Without this reset, every later recomposition of the item would reopen the popup
                // or call the callback again.
                onPressedCallbackExecute.value = false
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // The item only raises the flag. All decisions about locked or unlocked songs stay
                // in the branch above.
                LullabiesGridItem(
                    modifier = Modifier,
                    song = song,
                    currentSong = isCurrentSong,
                    onPressedCallback = {
                        onPressedCallbackExecute.value = true
                    },
                    isAudioPlaying = isPlaying
                )
            }
        }
    }

}
