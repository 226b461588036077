package net.cynevel.big_shot_lib.api.util

import java.util.function.Supplier

import net.minecraft.class_2378
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

/**
 * An object registered under [key] in the registry [registry].
 */
interface RegisteredObject<T> : Supplier<T> {
    val registry: NeoResourceKey<class_2378<T>>
    val key: ResourceIdentifier

    fun isRegistered(): Boolean
}
