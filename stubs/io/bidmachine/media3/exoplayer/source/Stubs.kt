// Stand-in for media3-exoplayer source types (working replacement).
package io.bidmachine.media3.exoplayer.source

import java.io.IOException

class UnrecognizedInputFormatException(
    message: String?,
    cause: Throwable?,
    @JvmField val contentIsMalformed: Boolean,
    @JvmField val dataType: Int,
) : IOException(message, cause)

/** Progressive-period extractor output. */
interface o0 : io.bidmachine.media3.extractor.q
