/*
 * Re-exports base.BaseListFragment under the common package.
 */
package com.syvolix.rjb.common

typealias BaseListFragment = com.syvolix.rjb.base.BaseListFragment
