/*
 * Shows a full-screen popup with a half-transparent backdrop and content pinned to the bottom
 * center, tinting the system bars to the same color while it is on screen. Back presses and the
 * popup's dismiss requests both go to onPopupDismiss, while taps on the backdrop go to
 * onBackgroundTap.
 */
package pl.weldevo.alarmclock.unicorn.android.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import pl.weldevo.alarmclock.unicorn.android.core.AppColors

/**
 * onPopupDismiss defaults to a no-op lambda; passing null makes back presses and dismiss requests
 * do nothing.
 */
@Composable
internal fun CustomPopup(
    onPopupDismiss: (() -> Unit)? = {},
    onBackgroundTap: () -> Unit,
    popupContent: @Composable BoxScope.() -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    BackHandler(enabled = true, onBack = {
        if (onPopupDismiss != null) {
            onPopupDismiss()
        }
    })
    // The key never changes, so the bars are tinted once on entry and set to transparent when the
    // popup leaves composition, not back to any earlier color.
    DisposableEffect(true) {
        systemUiController.setSystemBarsColor(
            color = AppColors.halfTransparentColor
        )
        onDispose {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent
            )
        }
    }
    Popup(
        onDismissRequest = { onPopupDismiss?.invoke() },
        properties = PopupProperties()
    ) {
        // A null indication keeps a backdrop tap from showing a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.halfTransparentColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onBackgroundTap()
                }
        ) {
            // This shadows the outer source, so each clickable tracks its own press state.
            val interactionSource = remember { MutableInteractionSource() }
            // Consumes taps on the content so they don't reach the background
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { }
                    )
            ) {
                popupContent()
            }
        }
    }
}
