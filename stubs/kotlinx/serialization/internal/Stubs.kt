// Stand-in for kotlinx-serialization-core internals: StringSerializer's descriptor (working replacement).
package kotlinx.serialization.internal

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

typealias e1 = SerialDescriptor

object p1 {
    @JvmField
    val b: SerialDescriptor = String.serializer().descriptor
}
