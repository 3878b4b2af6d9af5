// Stand-in for Guava's obfuscated ImmutableList and Lists helpers (working replacement).
package com.google.common.collect

import com.google.common.base.Function

// An immutable list over a Guava ImmutableList (which, like Guava, rejects null elements).
@Suppress("UNCHECKED_CAST")
open class p0(private val list: ImmutableList<Any>) : java.util.AbstractList<Any?>() {
    override val size: Int get() = list.size

    override fun get(index: Int): Any? = list[index]

    companion object {
        @JvmStatic
        fun w(expectedSize: Int): m0 = m0(expectedSize)

        @JvmStatic
        fun y(elements: Array<out Any?>): p0 = p0(ImmutableList.copyOf(elements as Array<out Any>))

        @JvmStatic
        fun x(elements: Collection<*>): p0 = elements as? p0 ?: p0(ImmutableList.copyOf(elements as Collection<Any>))
    }
}

class s1(list: ImmutableList<Any>) : p0(list)

class m0(expectedSize: Int) {
    private val builder = ImmutableList.builderWithExpectedSize<Any>(expectedSize)

    @Suppress("UNCHECKED_CAST")
    fun f(elements: Iterable<*>): m0 {
        builder.addAll(elements as Iterable<Any>)
        return this
    }

    fun i(): s1 = s1(builder.build())
}

object v {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun B(from: List<*>, function: Function<Any?, Any?>): List<Any?> = Lists.transform(from as List<Any?>, function)
}
