package com.syvolix.rjb.ad

object AdConfig {
    /**
     * When true, no ad is requested anywhere in the app.
     */
    var adClosed = false
}
