/*
 * Opens registration consumers for a namespace. The generic begin finds the target registry in
 * class_7923.field_41167 through the identifier of the given key. A NeoResourceKey is first
 * converted with toMojang and then follows the same path. Blocks and items skip the lookup and use
 * the fixed registries class_7923.field_41175 and class_7923.field_41178.
 */
package net.cynevel.big_shot_lib

import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.cynevel.big_shot_lib.BigShotLib.toMojang
import net.cynevel.big_shot_lib.api.util.RegistrationConsumer
import net.cynevel.big_shot_lib.api.util.RegistrationFactory
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey

class RegistrationFactoryImpl : RegistrationFactory {
    override fun <T> begin(key: class_5321<class_2378<T>>, namespace: String): RegistrationConsumer<T> {
        // The cast to class_2378<T> is unchecked, because the type argument is erased at runtime,
        // so a key whose T does not match the registry found is not caught here.
        val registry = class_7923.field_41167.method_10223(key.method_29177()) as class_2378<T>
        return BeginRegistrationConsumer<T>(namespace, key, registry)
    }

    override fun <T> begin(key: NeoResourceKey<class_2378<T>>, namespace: String): RegistrationConsumer<T> {
        return begin(key.toMojang(), namespace)
    }

    override fun beginBlocks(namespace: String): RegistrationConsumer.Blocks {
        val registry = class_7923.field_41175
        return BlocksRegistrationConsumer(namespace, registry)
    }

    override fun beginItems(namespace: String): RegistrationConsumer.Items {
        val registry = class_7923.field_41178
        return ItemsRegistrationConsumer(namespace, registry)
    }
}
