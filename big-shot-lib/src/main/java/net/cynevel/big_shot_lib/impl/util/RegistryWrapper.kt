/*
 * Exposes a game registry through the library's NeoRegistry interface by forwarding each call to
 * the wrapped class_2378 and converting between identifier types with toNeo and toMojang.
 * Collection results are gathered into sets through streams, and values() is built on entries().
 */
package net.cynevel.big_shot_lib.impl.util

import java.util.stream.Collectors

import kotlin.jvm.optionals.getOrNull

import net.minecraft.class_2378
import net.cynevel.big_shot_lib.BigShotLib.toMojang
import net.cynevel.big_shot_lib.BigShotLib.toNeo
import net.cynevel.big_shot_lib.api.util.NeoRegistry
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.NeoTagKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

class RegistryWrapper<T>(@JvmField val registry: class_2378<T>) : NeoRegistry<T> {
    override fun key() = registry.method_30517().toNeo()

    override fun get(value: ResourceIdentifier) = registry.method_10223(value.toMojang())
    /**
     * Throws NoSuchElementException from orElseThrow when method_29113 gives an empty Optional for
     * the value.
     */
    override fun getKey(value: T) = registry.method_29113(value).orElseThrow().toNeo()
    override fun contains(value: ResourceIdentifier) = registry.method_10250(value.toMojang())

    /**
     * Every key gets the same registry part, read from method_30517().method_29177(); only the
     * location differs.
     */
    override fun keys(): Set<NeoResourceKey<T>> = registry.method_10235().stream().map { key ->
        NeoResourceKey<T>(
            registry.method_30517().method_29177().toNeo(),
            key.toNeo()
        )
    }.collect(Collectors.toSet())

    override fun entries() = registry.method_29722().stream().map { entry ->
        entry.key.toNeo() to entry.value
    }.collect(Collectors.toSet())

    /**
     * Follows the set that entries() builds, which has no defined order, so this list's order is
     * unspecified.
     */
    override fun values() = entries().map { it.second }

    /**
     * Gives null, not an empty set, when method_40266 returns an empty Optional.
     */
    override fun getTag(key: NeoTagKey<T>): Set<T>? = registry.method_40266(key.toMojang()).map { set ->
        set.method_40239().map { it.comp_349() }.collect(Collectors.toSet())
    }.getOrNull()

    override fun tags() = registry.method_40272().map { it.first.toNeo() }.collect(Collectors.toSet())
}
