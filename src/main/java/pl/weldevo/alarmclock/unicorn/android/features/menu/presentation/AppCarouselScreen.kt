/*
 * Shows a detail screen for one app from a collection: a header with the app's icon and
 * description, a horizontal carousel of its graphics that ends with a store page, a page
 * indicator, and an OPEN button that opens the store link. AppCarouselScreen reads the app entry
 * from MoreAppsViewModel and the premium and background state from AppStateViewModel, both
 * obtained through Koin. It then passes plain values and navigation callbacks to
 * AppCarouselScreenUI, which holds no view-model references, so the preview can render it with
 * mock data. Page count, pager keys and page content all use the same test for whether a trailing
 * store page exists.
 */
package pl.weldevo.alarmclock.unicorn.android.features.menu.presentation

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import kotlin.math.absoluteValue
import org.koin.androidx.compose.koinViewModel
import pl.weldevo.alarmclock.unicorn.android.components.ElevatedButtonRainbowBorder
import pl.weldevo.alarmclock.unicorn.android.components.CustomTopAppBar
import pl.weldevo.alarmclock.unicorn.android.core.appstate.AppStateViewModel
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.ScreenBackground
import pl.weldevo.alarmclock.unicorn.android.features.menu.mock.appsCollectionItemMock
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.utils.resolveDescriptionText
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.viewmodels.MoreAppsViewModel
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.widgets.PageIndicatorWidget
import pl.weldevo.alarmclock.unicorn.android.fonts.baloo2Family
import pl.weldevo.alarmclock.unicorn.android.utils.openStore

/**
 * Stateful entry point: it resolves the view models and the description, turns premium state into
 * button flags, and maps the top bar actions to navigation (the premium button goes to the
 * "PremiumScreen" route, the back action pops the back stack).
 */
@Composable
fun AppCarouselScreen(
    navController: NavHostController,
    appId: Int,
) {
    val vm: MoreAppsViewModel = koinViewModel()
    // appId selects the entry from moreApps; the code after this line uses the result as a
    // non-null AppsCollectionItem.
    val uiState = vm.moreApps[appId]
    // The description comes from resolveDescriptionText using the same appId, not from uiState, so
    // it is looked up separately from the app entry.
    val description = resolveDescriptionText(LocalContext.current, appId)
    val appVm: AppStateViewModel = koinViewModel()
    // Delegating to collectAsState makes the screen recompose whenever appViewState emits, which
    // updates premium visibility and the background together.
    val appState by appVm.appViewState.collectAsState()
    // showPremiumButton is the inverse of isPremium, so premium users get no premium button in the
    // top bar.
    AppCarouselScreenUI(
        uiState = uiState,
        showPremiumButton = !appState.isPremium,
        styleSet = appState.backgroundStyle,
        description = description,
        isPremiumButtonActive = appState.isPremiumButtonActive,
        premiumButtonOnClick = {
            navController.navigate("PremiumScreen")
        },
        popScreenButtonOnPressed = {
            navController.popBackStack()
        },
    )

}

/**
 * Stateless layout: the Scaffold hosts the top bar, the background sits behind the content, and a
 * white rounded card holds the header row, the pager, the indicator and the OPEN button from top
 * to bottom.
 */
@Composable
fun AppCarouselScreenUI(
    showPremiumButton: Boolean = true,
    uiState: AppsCollectionItem,
    styleSet: BackgroundStyleSet,
    description: String,
    isPremiumButtonActive: Boolean,
    premiumButtonOnClick: () -> Unit = { },
    popScreenButtonOnPressed: () -> Unit = { },
) {
    // Captured once here for the OPEN button's click handler, which runs outside composition.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            CustomTopAppBar(
                title = uiState.appName,
                isPremiumButtonActive = isPremiumButtonActive,
                showPremiumButton = showPremiumButton,
                navigationOnClick = popScreenButtonOnPressed,
                premiumButtonOnClick = premiumButtonOnClick,
            )
        }
    ) { paddingValues ->
        ScreenBackground(
            styleSet = styleSet,
        )
        // Only the Scaffold's top inset is applied; the bottom padding value is not used.
        Column(
            Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                )
                .padding(
                    horizontal = 13.dp,
                    vertical = 17.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxSize inside the outer padding makes the white card take all remaining space,
            // so the pager's weight has a bounded height to share.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .padding(vertical = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Icon and description sit side by side; the description is limited to three lines
                // with an ellipsis, so long text cannot push the pager down.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(
                            horizontal = 13.dp
                        )
                ) {
                    AsyncImage(
                        model = uiState.appIconPath,
                        contentDescription = null,
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(6.dp))
                    )
                    Text(
                        text = description,
                        modifier = Modifier
                            .padding(start = 8.dp, end = 12.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = baloo2Family,
                            lineHeight = 20.sp
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }
                // Page count is one per carousel graphic plus one trailing store page when there
                // is any graphic or a store link. Example: 3 graphics give 4 pages; no graphics
                // but a store link gives 1 page; no graphics and no store link give 0 pages.
                val pagerState = rememberPagerState(
                    pageCount = {
                        val graphicsCount = uiState.carouselGraphics.size
                        val hasContent = uiState.carouselGraphics.isNotEmpty() || uiState.storeLink.isNotBlank()
                        graphicsCount + if (hasContent) 1 else 0
                    }
                )
                // weight(1f) gives the pager all the card height left after the header, indicator
                // and button. The 64dp horizontal content padding lets neighbouring pages show at
                // the sides. beyondViewportPageCount keeps two extra pages composed on each side
                // of the visible ones.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 64.dp),
                    beyondViewportPageCount = 2,
                    pageSpacing = 16.dp,
                    key = {
                        val showStore = uiState.carouselGraphics.isNotEmpty() || uiState.storeLink.isNotBlank()
                        if (showStore && it == uiState.carouselGraphics.size) {
                            "store_icon"
                        } else {
                            // Reached only when `it` is below the graphics count, so the index is
                            // in range. The graphic path itself is the key, which assumes each
                            // path appears once, because pager keys must be unique.
                            uiState.carouselGraphics[it]
                        }
                    },
                ) { page ->
                    val showStoreIcon = (uiState.carouselGraphics.isNotEmpty() || uiState.storeLink.isNotBlank()) &&
                            page == uiState.carouselGraphics.size
                    // Same test as the page count and the key: the page right after the last
                    // graphic is the store page. Example: with 3 graphics, page 3 is the store
                    // page and pages 0 to 2 are graphics.
                    if (showStoreIcon) {
                        // Shadows the outer context with the same LocalContext value, read inside
                        // the page scope.
                        val context = LocalContext.current
                        // The store page shows the app's icon.
                        val iconPath = uiState.storeAppIcon
                        // When storeAppIcon is blank, the store page stays empty and has no
                        // clickable area.
                        if (iconPath.isNotBlank()) {
                            AsyncImage(
                                model = "file:///android_asset/$iconPath",
                                contentDescription = null,
                                contentScale = ContentScale.Fit,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable {
                                        // Tapping the store icon passes storeLink to openStore
                                        // without the blank check the OPEN button uses.
                                        openStore(context, uiState.storeLink)
                                    }
                            )
                        }
                    } else {
                        // Graphic pages fade based on their distance from the current scroll
                        // position. Example: currentPage 2, page 3, offset fraction 0.25 gives
                        // |(2-3)+0.25| = 0.75, a fraction of 0.25 and an alpha of 0.5+0.5*0.25 =
                        // 0.625. Pages one or more pages away stay at 0.5.
                        AsyncImage(
                            model = "file:///android_asset/${uiState.carouselGraphics[page]}",
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer {
                                    // Calculate the absolute offset for the current page from the
                                    // scroll position. We use the absolute value which allows us to mirror
                                    // any effects for both directions
                                    val pageOffset = (
                                            (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                                            ).absoluteValue

                                    // We animate the alpha, between 50% and 100%
                                    alpha = lerp(
                                        start = 0.5f,
                                        stop = 1f,
                                        fraction = 1f - pageOffset.coerceIn(0f, 1f),
                                    )
                                }
                        )
                    }
                }
                // The indicator count is the number of graphics only, so it does not include the
                // trailing store page that the pager shows.
                PageIndicatorWidget(
                    pageCount = uiState.carouselGraphics.size,
                    pagerState = pagerState
                )
                Box(
                    modifier = Modifier
                        .padding(horizontal = 13.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Does nothing when storeLink is blank; otherwise it opens the store with the
                    // context captured at the top of AppCarouselScreenUI.
                    ElevatedButtonRainbowBorder(
                        onClick = {
                            if (uiState.storeLink.isNotBlank()) {
                                openStore(context, uiState.storeLink)
                            }
                        },
                        content = {
                            Text(
                                text = "OPEN",
                                color = Color.Black,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W700,
                                    fontFamily = baloo2Family,
                                ),
                            )
                        }
                    )
                }

            }
        }
    }
}

/**
 * Preview renders the stateless UI with mock data and the day background; it relies on the
 * defaults for showPremiumButton (true) and for the empty callbacks.
 */
@Preview
@Composable
private fun AppCarouselScreenPreview() {
    AppCarouselScreenUI(
        uiState = appsCollectionItemMock,
        styleSet = BackgroundStyle.day,
        description = "Cos test test",
        isPremiumButtonActive = true,
    )
}
