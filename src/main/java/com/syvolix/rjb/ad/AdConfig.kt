package com.syvolix.rjb.ad

object AdConfig {
    /** When true, no ad is requested. */
    var adClosed = false
}
