/*
 * Holds a response code, default -1, and an optional nested TextResult.
 */
package com.syvolix.rjb.entity

class SDTextModel {
    var code: Int? = -1
    var result: TextResult? = null
}
