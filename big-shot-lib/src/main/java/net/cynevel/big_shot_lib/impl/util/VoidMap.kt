package net.cynevel.big_shot_lib.impl.util

/**
 * A map that keeps nothing: every put is dropped, so every lookup misses.
 */
class VoidMap<K, V> : AbstractMutableMap<K, V>() {
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = mutableSetOf()

    override fun put(key: K, value: V): V? = null
}
