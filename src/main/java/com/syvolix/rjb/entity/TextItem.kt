/*
 * Wraps one nullable piece of text, empty by default.
 */
package com.syvolix.rjb.entity

class TextItem() {
     var text: String? = ""
}
