/*
 * Holds a registry key, an identifier and an already-resolved value as a RegisteredObject.
 * isRegistered is fixed at true and get returns the stored value, so neither performs a registry
 * lookup.
 */
package net.cynevel.big_shot_lib.impl.registration

import kotlin.jvm.JvmField

import net.minecraft.class_2378
import net.cynevel.big_shot_lib.api.util.RegisteredObject
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

@JvmRecord
data class RegisteredObjectImpl<T>(
    override val registry: NeoResourceKey<class_2378<T>>,
    override val key: ResourceIdentifier,
    @JvmField val value: T,
) : RegisteredObject<T> {
    override fun isRegistered(): Boolean = true
    override fun get(): T = value
}
