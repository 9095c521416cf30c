/*
 * Holds a code, default -1, and a mutable list of TextItem entries.
 */
package com.syvolix.rjb.entity

class TextResult{
    var code: Int? = -1
    var resultData :MutableList<TextItem>? = ArrayList()
}
