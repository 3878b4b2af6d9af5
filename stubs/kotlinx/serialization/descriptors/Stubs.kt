// Stand-in for kotlinx-serialization-core's descriptor builder and descriptor (working replacement).
@file:OptIn(ExperimentalSerializationApi::class)

package kotlinx.serialization.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder

// ClassSerialDescriptorBuilder: collects elements in order; `b` holds the descriptor's annotations.
class a(val serialName: String) {
    @JvmField
    var b: List<Annotation> = emptyList()
    val elementNames: MutableList<String> = ArrayList()
    val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()

    companion object {
        // element(name, descriptor) with no annotations, not optional.
        @JvmStatic
        fun a(builder: a, elementName: String, descriptor: SerialDescriptor) {
            require(elementName !in builder.elementNames) {
                "Element with name '$elementName' is already registered in ${builder.serialName}"
            }
            builder.elementNames.add(elementName)
            builder.elementDescriptors.add(descriptor)
        }
    }
}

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

    // Elements added through `a.a` carry no annotations and are never optional; a bad index throws.
    override fun getElementAnnotations(index: Int): List<Annotation> {
        f[index]
        return emptyList()
    }

    override fun isElementOptional(index: Int): Boolean {
        f[index]
        return false
    }
}

object h {
    @JvmField
    val i: (a) -> Unit = {}
}

object i {
    @JvmField
    val b: SerialKind = SerialKind.CONTEXTUAL
}
