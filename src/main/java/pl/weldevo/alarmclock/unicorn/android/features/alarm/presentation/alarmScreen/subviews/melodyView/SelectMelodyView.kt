/*
 * Renders a melody picker sheet with a category filter above a list of melodies, plus popups for
 * unlocking a melody and showing a reward. Remembered local state drives which popups appear,
 * which list is shown and whether a preview counts as playing: the selected category, the melody
 * pending unlock, a preview flag and two popup flags. tempMelodyId is shared with the caller and
 * holds the tentative selection. Taps on unlocked melodies start or stop a preview through the
 * caller's callbacks. Unlocking goes through unlockMelodyButtonOnPressed, and a true result opens
 * the reward popup.
 */
package pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.melodyView

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import pl.weldevo.alarmclock.unicorn.android.components.RewardPopup
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.Melody
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconColor
import pl.weldevo.alarmclock.unicorn.android.features.alarm.domain.iconId
import pl.weldevo.alarmclock.unicorn.android.features.alarm.framework.MelodyPlayerState
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.melodyView.widgets.CategoriesSection
import pl.weldevo.alarmclock.unicorn.android.features.alarm.presentation.alarmScreen.subviews.melodyView.widgets.MelodiesSection
import pl.weldevo.alarmclock.unicorn.data.MelodiesCategories

import timber.log.Timber

import unnamed.UnlockMelodyPopup

/** Mounts CategoriesSection and MelodiesSection, plus the unlock and reward popups. */
@Composable
fun SelectMelodyView(
    melodies: List<Melody>,
    tempMelodyId: MutableState<Int>,
    currentMelodyId: Int,
    playerState: MelodyPlayerState,
    backHandlerOnPressed: () -> Unit,
    unlockMelodyButtonOnPressed: (Melody) -> Boolean,
    stopMelodyPreview: () -> Unit,
    startMelodyPreview: (Melody) -> Unit
) {
    // Passed as state to CategoriesSection, which can change it; starting at ALL shows the full
    // list.
    var selectedCategory = remember { mutableStateOf(MelodiesCategories.ALL) }
    // Stays set after the unlock popup closes, so the reward popup can still read the melody's
    // category for its icon and color.
    var melodyToUnlock = remember { mutableStateOf<Melody?>(null) }
    val isPlayingMelodyPreview = remember { mutableStateOf(false) }
    var unlockPopupShown = remember { mutableStateOf(false) }
    val openRewardDialog = remember { mutableStateOf(false) }

    // Keyed on the committed id, so the tentative selection is reset only when the caller's id
    // changes, overwriting any pending pick.
    LaunchedEffect(key1 = currentMelodyId) {
        tempMelodyId.value = currentMelodyId
    }
    // Clearing the flag on Ready means a later tap on the same melody takes the start branch
    // instead of the stop branch.
    LaunchedEffect(key1 = playerState) {
        if (playerState == MelodyPlayerState.Ready) {
            isPlayingMelodyPreview.value = false
        }
    }
    BackHandler { backHandlerOnPressed() }

    // Any category other than the three named ones, ALL included, shows the unfiltered list.
    val filteredMelodies = when (selectedCategory.value) {
        MelodiesCategories.DREAMY -> melodies.filter { it.category == MelodiesCategories.DREAMY }
        MelodiesCategories.PLAYFUL -> melodies.filter { it.category == MelodiesCategories.PLAYFUL }
        MelodiesCategories.ENERGETIC -> melodies.filter { it.category == MelodiesCategories.ENERGETIC }
        else -> melodies
    }
    // Both conditions must hold; the trailing lambda runs on the popup's unlock action, and the
    // reward dialog opens only if the callback returns true.
    if (unlockPopupShown.value && melodyToUnlock.value != null) {
        UnlockMelodyPopup(unlockPopupShown, melodyToUnlock) {
            if (unlockMelodyButtonOnPressed(melodyToUnlock.value!!)) {
                openRewardDialog.value = true
            }
        }
    }
    // The null check in this condition is what makes the !! on the next line hold.
    if (openRewardDialog.value && melodyToUnlock.value != null) {
        val melody = melodyToUnlock.value!!
        RewardPopup(
            openDialogState = openRewardDialog,
            imageUrl = melody.category.iconId(),
            imageBackgroundColor = melody.category.iconColor().copy(alpha = 0.2F),
            imageSize = 80.dp
        )
    }
    // Only the top corners are clipped, with a 16dp radius.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            ), color = Color.White
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CategoriesSection(selectedCategory = selectedCategory)
            Spacer(modifier = Modifier.height(12.dp))
            Divider()
            MelodiesSection(
                filteredMelodies = filteredMelodies,
                selectedMelodyId = tempMelodyId,
                isPlayingPreview = isPlayingMelodyPreview.value,
                melodyElementOnClick = {
                    if (it.isLocked) {
                        // A locked melody neither previews nor changes the selection; it only
                        // queues the unlock popup.
                        melodyToUnlock.value = it
                        unlockPopupShown.value = true
                    } else {
                        // Stops only when the tapped melody is already selected and a preview is
                        // playing. Example: id 5 selected and playing, tapping 5 stops; tapping 7
                        // starts 7 instead.
                        if (it.id == tempMelodyId.value && isPlayingMelodyPreview.value) {
                            Timber.d("melody = stopMelodyPreview ${it.id}")
                            stopMelodyPreview()
                            isPlayingMelodyPreview.value = false
                        } else {
                            Timber.d("melody = startMelodyPreview ${it.id}")
                            startMelodyPreview(it)
                            isPlayingMelodyPreview.value = true
                        }
                        // Runs after the comparison above, so that check saw the previous id;
                        // every unlocked tap updates the selection, including a tap that stops the
                        // preview.
                        tempMelodyId.value = it.id
                    }
                }
            )
        }
    }
}
