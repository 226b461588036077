/*
 * Opens registration sessions bound to one namespace: for any registry by either key type, or the
 * block and item forms whose factories receive settings.
 */
package net.cynevel.big_shot_lib.api.util

import net.minecraft.class_2378
import net.minecraft.class_5321
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey

interface RegistrationFactory {
    fun <T> begin(key: class_5321<class_2378<T>>, namespace: String): RegistrationConsumer<T>

    fun <T> begin(key: NeoResourceKey<class_2378<T>>, namespace: String): RegistrationConsumer<T>

    fun beginBlocks(namespace: String): RegistrationConsumer.Blocks

    fun beginItems(namespace: String): RegistrationConsumer.Items
}
