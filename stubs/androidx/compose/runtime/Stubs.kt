// Stand-in for an R8-outlined string helper in androidx.compose.runtime (working replacement).
package androidx.compose.runtime

object n {
    @JvmStatic
    fun n(sb: StringBuilder, v: Any?, suffix: String): String = sb.append(v).append(suffix).toString()
}
