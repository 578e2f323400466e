/*
 * Joins ads and payments behind one object by delegating both interfaces, and ties the purchase
 * flow and package name to the main activity.
 */
package pl.weldevo.alarmclock.unicorn.android.core

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.alarmclock.unicorn.android.MainActivity
import pl.weldevo.coreapi.ads.IAds
import pl.weldevo.coreapi.payments.IPayments

class WeldevoApiFramework(
    private val ads: IAds,
    private val payments: IPayments,
    val mainActivity: MainActivity,
) : IAds by ads, IPayments by payments {

    override val packageName: String = mainActivity.packageName
    fun buyPremium() = payments.makePurchase(mainActivity, "pl.weldevo.unicornalarm.premium")

    fun getPremiumPrice(): Flow<String?> {
        // Turns the product-details LiveData into a Flow, emitting the premium product's price or
        // null when it is not listed.
        return payments.skuDetailsLD.asFlow().map { list -> list.find { it.productId == "pl.weldevo.unicornalarm.premium" }?.price }
    }
}
