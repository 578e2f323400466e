// Stand-in for the Google Play billing module (a billing service is not rebuilt here): it answers unpaid.
// The store lists no product and reports no price, and a purchase does not go through; the no-ads
// state reads the purchase cache, which only a test's own call fills.
package pl.weldevo.gms.payments

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.weldevo.coreapi.main.IAppConfig
import pl.weldevo.coreapi.payments.IPayments
import pl.weldevo.coreapi.payments.model.ProductPrice

class GMSPayments(
    activity: Activity,
    inAppSkus: List<String>,
    noAdsSkus: List<String>,
    appConfig: IAppConfig
) : IPayments {
    override val packageName: String = activity.packageName

    override val skuDetailsLD: LiveData<List<ProductPrice>> = MutableLiveData(emptyList())

    override val noAdsActive: Flow<Boolean> =
        LocalBillingDb.getInstance(activity.application).purchaseDao().getPurchasesFlow().map { purchases ->
            purchases.any { purchase -> purchase.data.products.any { it in noAdsSkus } }
        }

    override fun makePurchase(activity: Activity, sku: String) {}
}
