/*
 * Read view of a registry through the library's key types: lookups by id or by value, plus its
 * keys, entries, values and tags. In the Fabric setup, RegistryFactory returns one wrapping the
 * registry it has just added to the root registry.
 */
package net.cynevel.big_shot_lib.api.util

import java.util.Optional

import net.minecraft.class_2378
import net.minecraft.class_6880
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.NeoTagKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

interface NeoRegistry<T> {
    fun key(): NeoResourceKey<class_2378<T>>

    fun get(value: ResourceIdentifier): Optional<class_6880.class_6883<T>>

    fun getKey(value: T): NeoResourceKey<T>

    fun contains(value: ResourceIdentifier): Boolean

    fun keys(): Set<NeoResourceKey<T>>

    fun entries(): Set<Pair<NeoResourceKey<T>, T>>

    fun values(): List<T>

    fun getTag(key: NeoTagKey<T>): Set<T>?

    fun tags(): Set<NeoTagKey<T>>
}
