/*
 * Process-wide flag; while it is true, showBannerAd shows no banner.
 */
package com.syvolix.rjb.ad

object AdConfig {
    var adClosed = false
}
