/*
 * Shows the premium carousel as a horizontal pager with a page indicator, and advances it
 * automatically every five seconds. It holds three values that survive recomposition: the carousel
 * state, the time of the last manual slide and the last page seen. Actions go through
 * handleAction, which only sets the carousel state. An effect keyed on that state then performs
 * the slide or records the time, and resets the state to Idle. A timer loop asks for auto-slides,
 * and each composition compares the current page with the last page to spot swipes.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.isActive
import kotlinx.coroutines.time.delay
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.uistates.PremiumScreenState
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.utils.resolveCarouselDescription
import java.time.Duration

@Composable
fun PremiumCarousel(uiState: PremiumScreenState, pagerState: PagerState) {
    // State holders for the carousel logic
    val carouselState = remember { mutableStateOf<CarouselState>(CarouselState.Idle) }
    // Stays null until the first swipe; the timer reads null as 0, so auto-sliding is not held
    // back at start.
    val lastManualSlideTime = remember { mutableStateOf<Long?>(null) }
    val lastPage = remember { mutableIntStateOf(pagerState.currentPage) }

    // Function to handle carousel actions
    val handleAction = { action: CarouselAction ->
        when (action) {
            is CarouselAction.AutoSlide -> {
                // Wraps around: with four items, page 3 goes to 0, while page 1 goes to 2.
                val nextPage =
                    if (pagerState.currentPage ==
                        uiState.carouselItems.size - 1
                    ) {
                        0
                    } else {
                        pagerState.currentPage + 1
                    }
                carouselState.value = CarouselState.AutoSliding(nextPage)
            }
            is CarouselAction.ManualSlide -> carouselState.value = CarouselState.ManualSliding
            else -> {}
        }
    }

    // Handle auto-sliding effect
    LaunchedEffect(carouselState.value) {
        when (val currentState = carouselState.value) {
            is CarouselState.AutoSliding -> {
                // Animate scrolling to the next page
                pagerState.animateScrollToPage(currentState.currentPage)
                // The state stays AutoSliding until the animation ends, so the page changes it
                // causes are not taken as manual swipes.
                carouselState.value = CarouselState.Idle
            }
            is CarouselState.ManualSliding -> {
                // This time is what the timer loop checks before it auto-slides.
                lastManualSlideTime.value = System.currentTimeMillis()
                carouselState.value = CarouselState.Idle
            }
            else -> {} // No action needed for Idle
        }
    }

    // Timer for triggering the auto-slide
    LaunchedEffect(Unit) {
        // The loop stops once the composable leaves composition and this effect is cancelled.
        while (isActive) {
            delay(Duration.ofSeconds(5))
            val now = System.currentTimeMillis()
            // Example: a swipe at 8000 ms and a check at 10000 ms gives a 2000 ms gap, which is
            // not over 3000, so that tick is skipped.
            val lastManual = lastManualSlideTime.value ?: 0L
            // Only trigger auto-slide if not scrolling and the last manual slide is older than 3 seconds
            if (!pagerState.isScrollInProgress && now - lastManual > 3000L) {
                handleAction(CarouselAction.AutoSlide)
            }
        }
    }

    // Detect manual snapping
    if (lastPage.intValue != pagerState.currentPage && carouselState.value is CarouselState.Idle) {
        // Trigger manual slide handling if the page changed manually
        handleAction(CarouselAction.ManualSlide)
    }
    // Updated on every composition, so the check above sees only changes since the last
    // composition.
    lastPage.intValue = pagerState.currentPage

    Column {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            // Shows previous and next items
            contentPadding = PaddingValues(horizontal = 26.dp),
            beyondViewportPageCount = 2,
            key = { uiState.carouselItems[it].imageID }
        ) { index ->
            val carouselItem = uiState.carouselItems[index]
            val context = LocalContext.current
            CarouselItemWidget(
                item = carouselItem,
                desc = resolveCarouselDescription(context, carouselItem.id)
            )
        }
        // The indicator shares pagerState, so it follows both auto and manual slides.
        PageIndicatorWidget(pageCount = uiState.carouselItems.size, pagerState = pagerState)
    }
}
