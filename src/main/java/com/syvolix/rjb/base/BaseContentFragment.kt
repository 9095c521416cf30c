/*
 * Alternative name for BaseListFragment; both refer to the same class.
 */
package com.syvolix.rjb.base

typealias BaseContentFragment = BaseListFragment
