package pl.weldevo.coreapi.payments

import android.app.Activity
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import pl.weldevo.coreapi.payments.model.ProductPrice

interface IPayments {
    /**
     * A product's price may still be null here, until the store reports one.
     */
    val skuDetailsLD: LiveData<List<ProductPrice>>

    /**
     * True while a purchase of one of the no-ads products is owned.
     */
    val noAdsActive: Flow<Boolean>
    val packageName: String
    fun makePurchase(activity: Activity, sku: String)
}
