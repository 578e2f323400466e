/*
 * Room converter that stores a billing Purchase as its original JSON and signature joined by '|',
 * and rebuilds it by splitting.
 */
package pl.weldevo.gms.payments

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase

@ProvidedTypeConverter
class PurchaseTypeConverter {
    @TypeConverter
    fun toString(purchase: Purchase): String =
        purchase.originalJson + '|' + purchase.signature

    @TypeConverter
    fun toPurchase(data: String): Purchase {
        // For example, "j|s" splits into [j, s], giving Purchase("j", "s").
        val items = data.split('|')
        return Purchase(items[0], items[1])
    }
}
