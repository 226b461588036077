/*
 * Finds a NeoRegistry by its registry key; the result is nullable.
 */
package net.cynevel.big_shot_lib.api.util

import net.minecraft.class_2378
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey

interface NeoRegistryAccess {
    fun <T> registry(key: NeoResourceKey<class_2378<T>>): NeoRegistry<T>?
}
