package pl.weldevo.alarmclock.unicorn.android.core.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ShakeController {
    /**
     * Compose state, so every new config triggers recomposition of readers; setting is only via
     * shake().
     */
    var shakeConfig by mutableStateOf<ShakeConfig?>(null)
        private set

    fun shake(shakeConfig: ShakeConfig) {
        this.shakeConfig = shakeConfig
    }
}
