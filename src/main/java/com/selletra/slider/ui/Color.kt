/*
 * Fixed opaque colors for the slider thumb and both track states.
 */
package com.selletra.slider.ui

import androidx.compose.ui.graphics.Color

val ThumbColor = Color(0xFFF0F0F0)
val ActiveTrackColor = Color(0xFF489CEF)
val InactiveTrackColor = Color(0xFFCCCCCC)
