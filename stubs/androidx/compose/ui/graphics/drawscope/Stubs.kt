// Stand-in for androidx.compose.ui.graphics.drawscope (working replacement).
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap

interface DrawScope {
    val size: Size

    /**
     * Compose's drawImage also takes alpha, style, colorFilter and blendMode and gives topLeft a
     * default; this stub has neither.
     */
    fun drawImage(image: ImageBitmap, topLeft: Offset)
}
