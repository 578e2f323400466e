/*
 * Lets ordinary code trigger a sideways shake: shake stores a config in Compose state, and the
 * shake modifier keys a LaunchedEffect on that config, so each new config cancels any running
 * shake and restarts from the current offset.
 */
package pl.weldevo.alarmclock.unicorn.android.core.utils

import androidx.compose.runtime.getValue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.runtime.setValue

class ShakeController {
    /**
     * Null until the first shake; a config equal to the stored one triggers nothing.
     */
    var shakeConfig by mutableStateOf<ShakeConfig?>(null)
        private set

    fun shake(shakeConfig: ShakeConfig = ShakeConfig()) {
        this.shakeConfig = shakeConfig
    }
}

@Composable
fun rememberShakeController(): ShakeController = remember { ShakeController() }

/**
 * Moves the element sideways each time its controller is asked to shake.
 */
fun Modifier.shake(controller: ShakeController): Modifier = composed {
    val offset = remember { Animatable(0f) }
    LaunchedEffect(controller.shakeConfig) {
        val config = controller.shakeConfig ?: return@LaunchedEffect
        // Integer division: 4 shakes per second gives 250 ms per move, so each swing takes 125 ms.
        val moveMillis = 1000 / config.shakesPerSecond
        repeat(config.numberOfShakes) {
            offset.animateTo(config.shakeOffset, tween(moveMillis / 2))
            offset.animateTo(-config.shakeOffset, tween(moveMillis / 2))
        }
        offset.animateTo(0f, tween(moveMillis / 2))
    }
    graphicsLayer { translationX = offset.value }
}
