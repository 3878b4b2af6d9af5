// Stand-in for kotlinx-serialization-core's PolymorphicSerializer (working replacement).
package kotlinx.serialization

import kotlin.reflect.KClass

class c(@JvmField val a: KClass<*>)
