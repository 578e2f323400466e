/*
 * Builds a layered bedroom background. Fifteen child composables are emitted in a fixed order, and
 * a custom measure policy places each one by its index. Two anchors drive the positions: the bed
 * line (screen height times a premium-dependent ratio) and the shelf line (status-bar inset plus a
 * fraction of screen width). Every child is measured with the full incoming constraints, then
 * positioned by fractions of the screen width or of the bed and shelf sizes. Hidden home,
 * tablet-only or state-dependent pieces are still emitted as empty boxes so indices stay fixed;
 * they are simply left unplaced.
 */
package pl.weldevo.alarmclock.unicorn.android.features.background.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.components.picker.dpToPx
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyle
import pl.weldevo.alarmclock.unicorn.android.features.background.domain.BackgroundStyleSet
import pl.weldevo.alarmclock.unicorn.android.features.background.helpers.bgTopRatio
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundBackpack
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundBedArea
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundBedShadow
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundBlendLayers
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundBookshelfBox
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundDoormat
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundGuitarTablet
import pl.weldevo.alarmclock.unicorn.android.features.background.presentation.widgets.BackgroundWallGlow
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.uistates.HomeScreenState
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets.HomeBookshelfButtons
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets.HomeExternalAppButton
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets.HomeFlowerForTablet
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets.HomePosterArea
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets.HomeSlippersArea
import pl.weldevo.alarmclock.unicorn.android.features.home.presentation.widgets.HomeUnicornArea
import pl.weldevo.alarmclock.unicorn.android.features.menu.mock.appsCollectionItemMock
import pl.weldevo.alarmclock.unicorn.android.features.menu.presentation.models.AppsCollectionItem
import pl.weldevo.alarmclock.unicorn.android.features.plushies.plushModelMock
import pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets.PlushThumbnailObject
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

/**
 * Renders across the standard preview screen sizes with premium on and mock home state.
 * showHomeButtons keeps its false default, so only the room decorations are placed, not the home
 * widgets.
 */
@PreviewScreenSizes
@Composable
fun BackgroundLayersPreview() {
    BackgroundLayers(
        isPremium = true,
        homeUiState = HomeScreenState.Success(
            activePlush = plushModelMock,
            isPremium = true,
            isPremiumButtonActive = false,
            appsCollectionItem = appsCollectionItemMock
        ),
    )
}

/**
 * Navigation callbacks reach only home widgets, which are placed only when showHomeButtons is
 * true. Widgets that read the home state also need homeUiState to be HomeScreenState.Success, so
 * null or any other state leaves their slots empty. isPremium picks the bed-line ratio and also
 * goes to the blend layers with styleSet.
 */
@Composable
fun BackgroundLayers(
    showHomeButtons: Boolean = false,
    styleSet: BackgroundStyleSet = BackgroundStyle.night,
    closeUnicornDialog: () -> Unit = {},
    openUnicornDialog: () -> Unit = {},
    goToAlarms: (() -> Unit)? = null,
    goToComics: (() -> Unit)? = null,
    goToLullabies: (() -> Unit)? = null,
    goToPlushies: () -> Unit = {},
    goToExternalApp: (AppsCollectionItem) -> Unit = {},
    homeUiState: HomeScreenState?,
    isPremium: Boolean,
) {
    val isTablet = isWideScreen()
    // Status bar top inset as Dp. The next line truncates it to whole pixels so it can serve both
    // as a remember key and as an integer placement offset.
    val topInsetPx = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val topInsetPxInt = topInsetPx.dpToPx().toInt()
    val topRatio = bgTopRatio(isPremium)

    val bookshelfPainter = painterResource(id = R.drawable.background_bookshelf)
    // The drawable's intrinsic size numbers are used directly as Dp values. They size the
    // bookshelf buttons and, on phones, the shelf shadow padding (one fifteenth of this height).
    val bookshelfWidth = Dp(bookshelfPainter.intrinsicSize.width)
    val bookshelfHeight = Dp(bookshelfPainter.intrinsicSize.height)

    // The policy reads only these four values plus constants, so it is rebuilt only when one of
    // them changes. Any new outside value read inside must be added to these keys, or the layout
    // keeps using a stale copy.
    val layoutOffsets = remember(showHomeButtons, topRatio, topInsetPxInt, isTablet) {
        object : MeasurePolicy {

            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {

                // Phone and tablet factors are equal, so the shelf top is the same fraction of
                // width on both.
                val phoneShelfYFactor = 0.093   // ile % szerokości ekranu w dół
                val tabletShelfYFactor = 0.093   // ile % szerokości ekranu w dół
                val tabletShelfXFactor = 0.04
                val bedYFactor = 0.075
                val slipperYFactor = 0.30
                val postersYFactor = 1.02f
                val iconSizeFactor = 0.5f
                val phonePlushieXFactor = 0.11
                val phonePlushieYFactor = 0.48
                val tabletPlushieXFactor = 0.17
                val tabletPlushieYFactor = 0.41

                // Indices must match the emission order in the Layout content below (0 is the
                // first child, 14 the last). Adding, removing or reordering a child there means
                // shifting every index here, and fewer than 15 children throws
                // IndexOutOfBoundsException. Each child gets the full constraints, so its size is
                // its own and not squeezed by siblings.
                val glowPlaceable = measurables[0].measure(constraints) // Wall glow
                val flowerPlaceable = measurables[1].measure(constraints) // Flower Tablet
                val guitarPlaceable = measurables[2].measure(constraints) // Guitar Tablet
                val doormatPlaceable = measurables[3].measure(constraints)
                val backpackPlaceable = measurables[4].measure(constraints)
                val shadowPlaceable = measurables[5].measure(constraints)
                val slippersPlaceable = measurables[6].measure(constraints) // Slippers
                val bedPlaceable = measurables[7].measure(constraints)
                val bookshelfPlaceable = measurables[8].measure(constraints)
                val blendLayersPlaceable = measurables[9].measure(constraints)
                val posterPlaceable = measurables[10].measure(constraints) // Posters
                val bookshelfButtonsPlaceable = measurables[11].measure(constraints) // Bookshelf Buttons
                val externalAppButtonPlaceable = measurables[12].measure(constraints) // External App Button
                val unicornPlaceable = measurables[13].measure(constraints)
                val plushiePlaceable = measurables[14].measure(constraints)

                // The layout fills the maximum size. Placement order sets drawing order, so later
                // place calls draw over earlier ones: for example, the bed draws over its shadow
                // and slippers, and the blend layers draw over the bookshelf.
                return layout(constraints.maxWidth, constraints.maxHeight) {

                    // Example with height 2000, ratio 0.6 and bed height 800: rawBedTop is 1200,
                    // offsetBedY is 1200 − 60 = 1140, and shadowY is 1140 − 400 = 740.
                    val rawBedTop = constraints.maxHeight * topRatio
                    val offsetBedY = (rawBedTop - bedPlaceable.height * bedYFactor).toInt()
                    // Horizontal centering uses integer division, so an odd leftover pixel goes to
                    // the right side.
                    val centerX = (constraints.maxWidth - bookshelfPlaceable.width) / 2
                    val bedX = (constraints.maxWidth - bedPlaceable.width) / 2
                    val shadowY = offsetBedY - (bedPlaceable.height / 2)
                    // Example on a 1080 px wide screen with an 80 px inset: 80 + 100.44 truncates
                    // to 180.
                    val offsetShelfY = (topInsetPxInt + constraints.maxWidth * (if (isTablet) tabletShelfYFactor else phoneShelfYFactor)).toInt()

                    // Plushie offsets scale with width, not height. On a 1080 px phone, x is 118
                    // and the plushie top sits 518 px above offsetBedY.
                    val plushieOffsetX = if (isTablet) (constraints.maxWidth * tabletPlushieXFactor).toInt() else (constraints.maxWidth * phonePlushieXFactor).toInt()
                    val plushieOffsetY = if (isTablet) (constraints.maxWidth * tabletPlushieYFactor).toInt() else (constraints.maxWidth * phonePlushieYFactor).toInt()

                    // With iconSizeFactor 0.5 the icon is centered on the point (width × x factor,
                    // shadowY + width × y factor). Phone example with width 1080, icon 120 × 120
                    // and shadowY 740: x = 896.4 − 60 → 836, y = 745.4 − 60 → 685.
                    val externalIconXFactor = if (isTablet) 0.78 else 0.83
                    val externalIconYFactor = if (isTablet) 0.025 else 0.005

                    // Wall glow anchored to top safe area (status bar)
                    glowPlaceable.place(0, topInsetPxInt)
                    // Flower and guitar are placed only on tablets; on phones their empty boxes
                    // are measured but never placed, so nothing is drawn. The flower sits 4% of
                    // width in from the left, with its top 44.5% of width above offsetBedY.
                    if (isTablet) flowerPlaceable.place(
                        (constraints.maxWidth * tabletShelfXFactor).toInt(),
                        offsetBedY - (constraints.maxWidth * 0.445).toInt()
                    )
                    // The guitar's bottom edge ends 5% of its own height below rawBedTop.
                    if (isTablet) guitarPlaceable.place(0, (rawBedTop - guitarPlaceable.height * 0.95).toInt())
                    // The doormat's top starts 55% of the bed height below offsetBedY, aligned to
                    // the left edge.
                    doormatPlaceable.place(0, (offsetBedY + bedPlaceable.height * 0.55).toInt())
                    // The backpack straddles the bed line, with 55% of its height above rawBedTop
                    // and 45% below.
                    backpackPlaceable.place(0, (rawBedTop - backpackPlaceable.height * 0.55).toInt())
                    // Shadow and bed share the same top-left corner, shadowY, which is half a bed
                    // height above offsetBedY. Placing the shadow first keeps it beneath the bed.
                    shadowPlaceable.place(bedX, shadowY)
                    // Slippers are centered horizontally, with their top at offsetBedY plus 30% of
                    // bed height. They are placed before the bed so the bed draws over them.
                    if (showHomeButtons) slippersPlaceable.place(
                        x = (constraints.maxWidth * 0.5 - slippersPlaceable.width / 2).toInt(),
                        y = offsetBedY + (bedPlaceable.height * slipperYFactor).toInt())
                    bedPlaceable.place(bedX, shadowY)
                    bookshelfPlaceable.place(centerX, offsetShelfY)
                    // Blend layers start at the layout origin. They come after the shelf so they
                    // cover it, but before the posters and home widgets, which stay above them.
                    blendLayersPlaceable.place(0, 0)
                    // Posters are centered, with their top 2% of the shelf height below the
                    // shelf's bottom edge.
                    if (showHomeButtons) posterPlaceable.place((constraints.maxWidth - posterPlaceable.width) / 2, offsetShelfY + ((bookshelfPlaceable.height * postersYFactor).toInt()))
                    // The buttons share the shelf's origin, so their area, sized from
                    // bookshelfWidth and bookshelfHeight, overlays the shelf.
                    if (showHomeButtons) bookshelfButtonsPlaceable.place(centerX, offsetShelfY)
                    if (showHomeButtons) externalAppButtonPlaceable.place((constraints.maxWidth * externalIconXFactor - (externalAppButtonPlaceable.width * iconSizeFactor)).toInt(), (shadowY + (constraints.maxWidth * externalIconYFactor) - (externalAppButtonPlaceable.height * iconSizeFactor)).toInt())
                    // The unicorn's bottom edge rests exactly on offsetBedY.
                    if (showHomeButtons) unicornPlaceable.place((constraints.maxWidth - unicornPlaceable.width) / 2, offsetBedY - unicornPlaceable.height)
                    if (showHomeButtons) plushiePlaceable.place(plushieOffsetX, offsetBedY - plushieOffsetY)
                }
            }
        }
    }

    // Each top-level call below is one measurable. Conditional widgets sit inside always-present
    // Boxes so the child count stays 15 regardless of device, flags or state. The indexing above
    // relies on each of these calls emitting exactly one layout child.
    Layout(
        measurePolicy = layoutOffsets,
        content = {
            // Wall glow behind the bed
            BackgroundWallGlow()

            // Flower tablet behind the bed
            Box(contentAlignment = Alignment.TopStart) {
                // The flower renders only on tablets; on phones the empty box keeps the index at
                // 1.
                if (isTablet) HomeFlowerForTablet()
            }

            // Guitar tablet behind the bed
            Box(contentAlignment = Alignment.TopStart) {
                if (isTablet) BackgroundGuitarTablet()
            }

            // Doormat before the bed
            BackgroundDoormat()

            // Backpack before the bed
            BackgroundBackpack()

            BackgroundBedShadow()

            Box(contentAlignment = Alignment.TopStart) {
                // Slippers
                if (showHomeButtons) HomeSlippersArea()
            }

            // Bed
            BackgroundBedArea()

            // Bookshelf
            BackgroundBookshelfBox(
                painter = bookshelfPainter,
                shadowBottomPadding = if (isTablet) 0.dp else Dp(bookshelfHeight.value / 15),
            )

            // Decorative layers over the bookshelf
            BackgroundBlendLayers(
                styleSet = styleSet,
                isPremium = isPremium
            )

            Box(contentAlignment = Alignment.TopStart) {
                // Posters
                if (showHomeButtons) HomePosterArea(goToComics = goToComics)
            }

            Box(contentAlignment = Alignment.TopStart) {
                // Bookshelf Buttons
                if (showHomeButtons) HomeBookshelfButtons(
                    goToAlarms = goToAlarms,
                    goToLullabies = goToLullabies,
                    height = bookshelfHeight,
                    width = bookshelfWidth,
                )
            }

            Box(contentAlignment = Alignment.TopStart) {
                // External App Button
                if (showHomeButtons && homeUiState is HomeScreenState.Success) {
                    // homeUiState is smart-cast to Success inside this branch, so
                    // appsCollectionItem is reachable.
                    val iconPath = homeUiState.appsCollectionItem.appIconPath
                    // The click lambda is reused until the callback or the state changes, then
                    // rebuilt to capture the current state's item.
                    val onClick = remember(goToExternalApp, homeUiState) {
                        {
                            goToExternalApp(homeUiState.appsCollectionItem)
                        }
                    }
                    HomeExternalAppButton(
                        appIconPath = iconPath,
                        goToExternalApp = onClick,
                    )
                }
            }

            Box(contentAlignment = Alignment.TopStart) {
                // Unicorn
                if (showHomeButtons && homeUiState is HomeScreenState.Success) HomeUnicornArea(
                    styleSet = styleSet,
                    uiState = homeUiState,
                    openUnicornDialog = openUnicornDialog,
                    closeUnicornDialog = closeUnicornDialog,
                )
            }

            Box(contentAlignment = Alignment.TopStart) {
                // Plushies
                if (showHomeButtons && homeUiState is HomeScreenState.Success) {
                    // activePlush comes from the Success state. The click wrapper is remembered
                    // only on goToPlushies because it passes no state along.
                    PlushThumbnailObject(
                        plushModel = homeUiState.activePlush,
                        onPlushClicked = remember(goToPlushies) {
                            {
                                goToPlushies()
                            }
                        },
                        true
                    )
                }
            }
        }
    )
}

/**
 * Takes the same inputs as BackgroundLayersPreview, with showHomeButtons left at its false
 * default.
 */
@Composable
fun BackgroundLayersPreviewTablet() {
    BackgroundLayers(
        isPremium = true,
        homeUiState = HomeScreenState.Success(
            activePlush = plushModelMock,
            isPremium = true,
            isPremiumButtonActive = false,
            appsCollectionItem = appsCollectionItemMock
        ),
    )
}
