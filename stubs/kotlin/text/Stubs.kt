// Stand-in for kotlin-stdlib text internals (working replacement).
package kotlin.text

import java.util.regex.Matcher

// MatchResult
interface e

// MatcherMatchResult: a holds the matcher after a successful find().
class f(@JvmField val a: Matcher) : e

object j {
    // lastIndexOf(string, startIndex, ignoreCase = false) with its default mask; bit 2 means startIndex = lastIndex.
    @JvmStatic
    fun T0(cs: CharSequence, string: String, startIndex: Int, mask: Int): Int {
        val start = if (mask and 2 != 0) cs.lastIndex else startIndex
        return cs.lastIndexOf(string, start, false)
    }
}
