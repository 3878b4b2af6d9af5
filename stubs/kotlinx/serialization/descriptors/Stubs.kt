// Stand-in for kotlinx-serialization-core's SerialDescriptorImpl, internal in the real library (working replacement).
@file:OptIn(ExperimentalSerializationApi::class)

package kotlinx.serialization.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder

// SerialDescriptorImpl: `f` element names, `g` element descriptors.
class g(
    override val serialName: String,
    override val kind: SerialKind,
    @JvmField val f: Array<String>,
    @JvmField val g: Array<SerialDescriptor>,
    override val annotations: List<Annotation>
) : SerialDescriptor {
    override val elementsCount: Int get() = f.size
    override fun getElementName(index: Int): String = f[index]
    override fun getElementIndex(name: String): Int = f.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementDescriptor(index: Int): SerialDescriptor = g[index]

    // Elements carry no annotations and are never optional; a bad index throws.
    override fun getElementAnnotations(index: Int): List<Annotation> {
        f[index]
        return emptyList()
    }

    override fun isElementOptional(index: Int): Boolean {
        f[index]
        return false
    }
}
