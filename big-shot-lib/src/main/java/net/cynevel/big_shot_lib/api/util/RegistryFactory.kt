/*
 * Declares two ways to create a NeoRegistry from an id, lifecycle and intrusive flag: a plain one,
 * or one with a default key.
 */
package net.cynevel.big_shot_lib.api.util

import com.mojang.serialization.Lifecycle

import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

interface RegistryFactory {
    fun <T> create(id: ResourceIdentifier, lifecycle: Lifecycle, isIntrusive: Boolean): NeoRegistry<T>

    fun <T> createDefaulted(id: ResourceIdentifier, defaultKey: ResourceIdentifier, lifecycle: Lifecycle, isIntrusive: Boolean): NeoRegistry<T>
}
