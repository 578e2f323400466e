/*
 * Lets the core library show and hide ads, reach the banner's container, and open or check the
 * survey.
 */
package pl.weldevo.coreapi.main

import android.widget.RelativeLayout

interface ICoreMainActivity {
    fun showAds()
    fun hideAds()
    fun bannerView(): RelativeLayout?
    fun openSurveyFragment()
    fun checkSurvey(): Boolean
}
