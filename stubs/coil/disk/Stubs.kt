// Stand-in for Coil's disk cache (plain stand-in).
package coil.disk

class h {
    @JvmField
    var l: Boolean = false
}
