/*
 * Pops the navigation back stack once when invoked, returning to the previous destination.
 */
package pl.weldevo.alarmclock.unicorn.android.features.plushies.presentation

import androidx.navigation.NavHostController

class PlushiesDetailsPopBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
