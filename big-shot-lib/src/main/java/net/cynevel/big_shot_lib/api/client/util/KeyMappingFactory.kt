/*
 * Makes key binding categories and bindings; in the Fabric client setup, create registers the
 * binding immediately and only accepts a category from getOrCreateCategory.
 */
package net.cynevel.big_shot_lib.api.client.util

import net.minecraft.class_304
import net.minecraft.class_3675
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

interface KeyMappingFactory {
    fun getOrCreateCategory(id: ResourceIdentifier): KeyMappingCategory

    fun create(id: ResourceIdentifier, key: Int, category: KeyMappingCategory): class_304

    fun create(id: ResourceIdentifier, type: class_3675.class_307, key: Int, category: KeyMappingCategory): class_304
}
