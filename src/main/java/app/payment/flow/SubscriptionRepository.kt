/*
 * Keeps the subscription info stored in AppPreferences in step with the payment API.
 * syncSubscription fetches on the IO dispatcher, preloads a changed gift image through Glide, then
 * saves the fetched info. The two refresh methods run that sync only after their eligibility check
 * passes, and return null otherwise. Eligibility needs a non-empty token and subscription checks
 * not disabled in AppSettings. It also needs no active subscription, or, on the expiry path, an
 * expiry within renewalDays.
 */
package app.payment.flow

import app.bundled.db.InfoDatabase
import app.core.AppSettings
import app.network.ResultBase
import app.network.SuccessResult
import app.prefs.AppPreferences
import app.network.NetworkCallMapper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TimeZone

/**
 * Concrete implementation of SubscriptionInfoRepository.
 */
class SubscriptionRepository(
    val preference: AppPreferences,
) : SubscriptionInfoRepository {

    /**
     * fetchSubscriptionInfo builds its PaymentApi service from this client, so every sync goes
     * through the same registry entry.
     */
    val requestManager = com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client")

    override suspend fun syncSubscription(): ResultBase {
        // NetworkCallMapper.call turns the raw response into a ResultBase; only a SuccessResult
        // touches stored state, and any other result is passed back untouched.
        val result = withContext(Dispatchers.IO) { NetworkCallMapper.call { fetchSubscriptionInfo(this@SubscriptionRepository) } }
        if (result is SuccessResult) {
            val subscriptionInfo = result.data as SubscriptionInfo?
            // Prefetch the gift image when it differs from the stored one
            val currentImage = preference.subscriptionInfo?.active?.giftImage
            val newImage = subscriptionInfo?.active?.giftImage
            // The comparison must happen before saveSubscriptionInfo overwrites the stored value;
            // if the new image is null, the let below skips the preload.
            if (currentImage != newImage && subscriptionInfo != null) {
                subscriptionInfo.active?.giftImage?.let { url ->
                    val context = com.MyApplication.getAppContext()
                    Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .preload()
                }
            }
            // Save to preference
            preference.saveSubscriptionInfo(subscriptionInfo)
        }
        // The result is returned whether or not it succeeded, so callers of the refresh methods
        // also see failures.
        return result
    }

    override suspend fun refreshSubscription(): ResultBase? {
        if (!checkTrialEligibility()) return null
        return syncSubscription()
    }

    override suspend fun refreshExpiringSubscription(): ResultBase? {
        if (!checkExpiryEligibility()) return null
        return syncSubscription()
    }

    fun isExpiringSoon(): Boolean {
        // A non-null reserve entry is treated as free, and a free subscription is never reported
        // as expiring.
        val isFree = preference.subscriptionInfo?.reserve != null
        if (isFree) return false

        val expireDateString = preference.sharedPreferences
            .getString("expire_date", "")
        // The stored value is in seconds, hence the multiplication by 1000; a blank string gives
        // 0, which always fails the future-expiry check below.
        val expirationTimeMill: Long =
            (if (expireDateString.isBlank()) 0L else expireDateString.toLong()) * 1000L

        val remainingDays = preference.initialAppConfig.subscription.renewalDays.toLong()
        val currentTime = Calendar.getInstance(TimeZone.getDefault()).timeInMillis

        // With renewalDays 3, this is true only while expiry is in the future and less than
        // 259,200,000 ms away.
        return expirationTimeMill > currentTime &&
            expirationTimeMill - currentTime < 1000 * 60 * 60 * 24 * remainingDays
    }

    suspend fun checkTrialEligibility(): Boolean {
        val activeSubscription = preference.subscriptionInfo
        val shouldShowPrompt = shouldShowSubscriptionPrompt()
        return shouldShowPrompt && (activeSubscription?.active == null)
    }

    suspend fun checkExpiryEligibility(): Boolean {
        val activeSubscription = preference.subscriptionInfo
        val shouldShowPrompt = shouldShowSubscriptionPrompt()
        // Unlike checkTrialEligibility, this also passes with an active subscription when that
        // subscription expires within renewalDays.
        return shouldShowPrompt && (isExpiringSoon() || activeSubscription?.active == null)
    }

    companion object {
        fun shouldShowSubscriptionPrompt(): Boolean {
            val context = com.MyApplication.getAppContext()
            InfoDatabase.getInstance().getDatabase()
            val tokenEmpty =
                AppPreferences.getInstance(context)
                    .getToken() == ""
            return !tokenEmpty && !AppSettings.subscriptionCheckDisabled
        }
    }
}
