// Stand-in for kotlinx-serialization-core's buildSerialDescriptor, R8-merged here (working replacement).
@file:OptIn(ExperimentalSerializationApi::class)

package org.slf4j.helpers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.a
import kotlinx.serialization.descriptors.g

object d {
    @JvmStatic
    fun n(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (a) -> Unit): SerialDescriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
        val b = a(serialName)
        builder(b)
        return g(serialName, kind, b.elementNames.toTypedArray(), b.elementDescriptors.toTypedArray(), b.b)
    }
}
