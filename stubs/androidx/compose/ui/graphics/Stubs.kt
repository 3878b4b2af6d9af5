// Stand-in for androidx.compose.ui.graphics (working replacement).
package androidx.compose.ui.graphics

interface ImageBitmap {
    val width: Int
    val height: Int
}
