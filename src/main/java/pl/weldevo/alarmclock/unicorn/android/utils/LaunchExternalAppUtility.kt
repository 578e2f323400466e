/*
 * Opens links, the store page, a social profile or an email draft in other apps. The store and
 * profile helpers fall back to openUrl when their app-specific intent fails, and openUrl itself
 * shows a toast on failure.
 */
package pl.weldevo.alarmclock.unicorn.android.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun openUrl(context: Context, url: String) {
    val urlStr = when {
        listOf("http://", "https://").any { url.startsWith(it) } -> url
        else -> "https://$url"
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr))
    runCatching {
        context.startActivity(intent)
    }.onFailure {
        Toast.makeText(context, "Failed to open link", Toast.LENGTH_SHORT).show()
    }
}

fun openStore(context: Context, packageName: String? = null) {
    val packageNameCopy = packageName ?: context.packageName
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${packageNameCopy}")
        )
        // Restricting the intent to the Play Store package makes startActivity throw
        // ActivityNotFoundException when that app is absent, which triggers the web fallback.
        intent.setPackage("com.android.vending")
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        openUrl(context, "https://play.google.com/store/apps/details?id=${packageNameCopy}")
    }
}

fun openFacebookProfile(context: Context, profile: String) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("fb://profile/$profile")
    )
    runCatching {
        context.startActivity(intent)
    }.onFailure {
        openUrl(context, "facebook.com/$profile")
    }
}

fun openEmailClient(context: Context, emailAddress: String, subject: String? = null, body: String? = null) {
    val intent = Intent(Intent.ACTION_VIEW)
    // Null subject or body becomes an empty encoded value, so the query always has both keys.
    val data = Uri.parse(
        "mailto:$emailAddress?subject=" + Uri.encode(subject.orEmpty()) + "&body=" + Uri.encode(body.orEmpty())
    )
    intent.data = data
    // Unlike the other helpers, this call has no failure handling, so an exception from
    // startActivity reaches the caller.
    context.startActivity(intent)
}
