// Stand-in for the permission library's callback: a for granted permissions, b for denied ones.
package d.b.a

interface c_2 {
    fun a(permissions: MutableList<String>?, isAll: Boolean)

    fun b(permissions: MutableList<String>?, isNever: Boolean)
}
