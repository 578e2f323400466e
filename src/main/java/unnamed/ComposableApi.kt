/*
 * Composable accessors that take the ads and payments services from the current MainActivity's
 * view model factory and bundle them into a WeldevoApiFramework, reading the activity from
 * LocalContext.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.alarmclock.unicorn.android.core.WeldevoApiFramework
import pl.weldevo.coreapi.ads.IAds
import pl.weldevo.coreapi.payments.IPayments

/**
 * Each call builds a new WeldevoApiFramework from the activity's factory.
 */
@Composable
fun weldevoApi() = WeldevoApiFramework(ads(), payments(), mainActivity())

@Composable
fun ads(): IAds = mainActivity().viewModelFactory.ads

@Composable
fun payments(): IPayments = mainActivity().viewModelFactory.payments

/**
 * The cast throws ClassCastException when the composition's context is not a MainActivity.
 */
@Composable
fun mainActivity(): MainActivity = LocalContext.current as MainActivity
