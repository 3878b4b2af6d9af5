// Stand-in for kotlin-stdlib's EmptyList (working replacement).
package kotlin.collections

object e0 {
    @JvmField val b: List<Nothing> = emptyList()
}
