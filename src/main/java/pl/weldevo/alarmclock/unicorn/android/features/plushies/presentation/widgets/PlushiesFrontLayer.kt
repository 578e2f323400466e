/*
 * Draws a bookstand image with plush thumbnails placed over it, in a row between two weighted
 * spacers. The bookstand is measured first, and its width sets the scale for every plush position,
 * so the layout keeps its proportions as the screen width changes. A custom measure policy puts
 * plushies in rows of five. The horizontal step comes from the first plush's width, and the
 * vertical position comes from a per-shelf offset table. A tap passes the tapped model back
 * through onPlushClicked.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import pl.weldevo.alarmclock.unicorn.android.R
import pl.weldevo.alarmclock.unicorn.android.features.plushies.domain.PlushModel
import pl.weldevo.alarmclock.unicorn.android.utils.isWideScreen

@Composable
fun PlushiesFrontLayer(
    entries: List<PlushModel>,
    onPlushClicked: (PlushModel) -> Unit
) {
    val isWideScreen = isWideScreen()
    val bookstandWeightFloat = bookstandWeight()
    // Padding, gap and offsets share the units of bookstandWeight(). The measure policy turns them
    // into pixels by multiplying by the bookstand width and dividing by that weight.
    val firstRowPlushiePadding = if (isWideScreen) 60f else 22f
    val distanceBetweenPlushies = if (isWideScreen) 8f else 4f
    // Holds one vertical offset per shelf. An entry's index divided by five picks which one it
    // uses.
    val fixedOffsets = if (isWideScreen)
        listOf(90, 266, 442, 600)
    else
        listOf(45, 133, 221, 300)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The left spacer, the bookstand box and the right spacer split the row's width by weight,
        // and that split sets how wide the bookstand is drawn.
        Spacer(
            modifier = Modifier.weight(
                leftBookstandSpaceWeight()
            )
        )
        Box(
            modifier = Modifier.weight(bookstandWeight()),
            contentAlignment = Alignment.TopStart
        ) {
            // The measure policy reads children 0 and 1 without a check. With no entries,
            // nothing is drawn, not even the bookstand.
            if (entries.isNotEmpty()) {
                Layout(
                    content = {
                        Image(
                            painter = painterResource(R.drawable.plushies_bookstand),
                            contentDescription = "invisible bookstand",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )

                        entries.forEach {
                            // Keep the click lambda stable per plush between recompositions.
                            val onClick = remember(it, onPlushClicked) {
                                {
                                    onPlushClicked(it)
                                }
                            }
                            // Each entry adds one child after the bookstand, so the order of the
                            // children follows the order of the list.
                            PlushThumbnailObject(
                                plushModel = it,
                                onPlushClicked = onClick
                            )
                        }
                    },
                    measurePolicy = object : MeasurePolicy {
                        override fun MeasureScope.measure(
                            measurables: List<Measurable>,
                            constraints: Constraints
                        ): MeasureResult {
                            // Measure the bookstand and the first plushie.
                            val bookstandPlaceable = measurables[0].measure(constraints)
                            // Each plush is measured with the same constraints as the bookstand,
                            // so its width is limited only by the width of the stand.
                            val firstPlushiePlaceable = measurables[1].measure(constraints)
                            // Scale positions relative to the bookstand width.
                            val bookstandWidth = bookstandPlaceable.width.toFloat()
                            // As an example, a 1000 px bookstand with a weight of 500 turns the
                            // narrow-screen padding of 22 into 44 px.
                            val firstPlushiePadding =
                                bookstandWidth * firstRowPlushiePadding / bookstandWeightFloat
                            // Gives pixels per unit of weight. Each shelf's y offset is multiplied
                            // by this value.
                            val oneShelfWeight = bookstandPlaceable.width / bookstandWeightFloat
                            // The step between the starts of neighbouring plushies is the first
                            // plush's width plus a scaled gap, so every plush is spaced as if it
                            // had that width.
                            val distanceBetweenPlushiesPx =
                                firstPlushiePlaceable.width.toFloat() + bookstandWidth * distanceBetweenPlushies / bookstandWeightFloat

                            // Size the layout to the bookstand.
                            return layout(
                                bookstandPlaceable.width,
                                bookstandPlaceable.height
                            ) {
                                // Place the first plushie.
                                firstPlushiePlaceable.place(
                                    firstPlushiePadding.toInt(),
                                    (fixedOffsets[0] * oneShelfWeight).toInt()
                                )
                                // Place the other plushies, five per shelf.
                                for (i in 1..<entries.size) {
                                    // Child i + 1 holds entry i, because child 0 is the bookstand.
                                    // For example, entry 7 goes to column 7 % 5 = 2 on shelf 7 / 5
                                    // = 1, so x = 2 * step + padding and y = fixedOffsets[1] *
                                    // oneShelfWeight.
                                    measurables[i + 1]
                                        .measure(constraints)
                                        .place(
                                            (i % 5 * (distanceBetweenPlushiesPx) + firstPlushiePadding).toInt(),
                                            (fixedOffsets[i / 5] * oneShelfWeight).toInt()
                                        )
                                }
                            }
                        }
                    })
            }
        }
        Spacer(
            modifier = Modifier.weight(
                rightBookstandSpaceWeight()
            )
        )
    }
}
