/*
 * Computes where each full-width room layer sits vertically. The carpet's position comes from a
 * fraction of the available height plus a gap scaled by width. The bookstand sits a little above
 * the carpet, using its own measured height, and the picture, both flowers and the plushies layer
 * are positioned from the bookstand's top. Every child is measured with the incoming constraints
 * and placed at x = 0.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Places the room layers relative to the bookstand; expects exactly nine children in the order
 * background, glow, picture, carpet, flower 1, flower 2, bookstand, blend layers, plushies.
 */
internal class PlushiesLayoutPolicy(
    private val topRatio: Float,
    private val flower1YRatio: Float,
    private val flower2YRatio: Float,
    private val glowY: Int,
) : MeasurePolicy {
    /**
     * Children are read by fixed index, so the order of the caller's content must match the order
     * given in the class comment.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val bgPlaceable = measurables[0].measure(constraints)
        val glowPlaceable = measurables[1].measure(constraints)
        val picturePlaceable = measurables[2].measure(constraints)
        val carpetPlaceable = measurables[3].measure(constraints)
        val flower1Placeable = measurables[4].measure(constraints)
        val flower2Placeable = measurables[5].measure(constraints)
        val bookstandPlaceable = measurables[6].measure(constraints)
        val blendPlaceable = measurables[7].measure(constraints)
        val plushiesPlaceable = measurables[8].measure(constraints)

        val W = constraints.maxWidth
        val H = constraints.maxHeight
        val doormatTopPx = H * topRatio
        // The carpet sits below the doormat line by 10.2% of the width. For example, W = 360, H =
        // 800 and topRatio = 0.5 give 400 + 36.72, which truncates to carpetY = 436.
        val carpetY = (doormatTopPx + W * 0.102).toInt()
        val standHeightPx = bookstandPlaceable.height.toFloat()
        // The bookstand's bottom ends a width-scaled gap above the carpet, which is 6 px when W =
        // 360. With a 200 px stand, bookstandY = 436 - 200 - 6 = 230.
        val bookstandY =
            (carpetY.toFloat() - standHeightPx - W * 6f / 360).toInt()
        // The picture starts 30% of the way down the stand. In the example, 230 + 60 gives 290.
        val pictureY = (bookstandY + standHeightPx * 0.3f).toInt()
        // The flowers are raised above the bookstand top by a width ratio. For example, 0.08611111
        // × 360 truncates to 31, so flower1Y = 199.
        val flower1Y = bookstandY - (W * flower1YRatio).toInt()
        val flower2Y = bookstandY - (W * flower2YRatio).toInt()

        // The layout reports the full maximum size. Children are drawn in the order they are
        // placed, so the flowers cover the bookstand, and the blend layers cover everything except
        // the plushies.
        return layout(W, H) {
            bgPlaceable.place(0, 0)
            // The glow is pushed down by the offset the caller computes.
            glowPlaceable.place(0, glowY)
            picturePlaceable.place(0, pictureY)
            carpetPlaceable.place(0, carpetY)
            bookstandPlaceable.place(0, bookstandY)
            flower1Placeable.place(0, flower1Y)
            flower2Placeable.place(0, flower2Y)
            blendPlaceable.place(0, 0)
            plushiesPlaceable.place(0, bookstandY)
        }
    }
}
