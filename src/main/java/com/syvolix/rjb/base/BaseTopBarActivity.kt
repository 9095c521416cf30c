/*
 * Another name for ad.BaseActivity; the screens extend that class through this alias.
 */
package com.syvolix.rjb.base

typealias BaseTopBarActivity = com.syvolix.rjb.ad.BaseActivity
