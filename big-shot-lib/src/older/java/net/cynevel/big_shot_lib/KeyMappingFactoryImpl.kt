/*
 * Builds class_304 key mappings and registers each with Fabric's KeyBindingHelper as soon as it is
 * made. Categories are cached by id, so every lookup for the same id returns one shared
 * KeyMappingCategoryImpl, whose label each mapping uses.
 */
package net.cynevel.big_shot_lib

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_3675
import net.cynevel.big_shot_lib.api.client.util.KeyMappingCategory
import net.cynevel.big_shot_lib.api.client.util.KeyMappingFactory
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.impl.registration.KeyMappingCategoryImpl

class KeyMappingFactoryImpl : KeyMappingFactory {
    val categories = HashMap<ResourceIdentifier, KeyMappingCategory>()

    override fun getOrCreateCategory(id: ResourceIdentifier): KeyMappingCategory {
        // computeIfAbsent builds a category only on the first lookup of an id.
        return categories.computeIfAbsent(id, { KeyMappingCategoryImpl(it) })
    }

    override fun create(id: ResourceIdentifier, key: Int, category: KeyMappingCategory): class_304 {
        // The translation key is "key." plus the short language key: if toShortLanguageKey gave
        // "mymod.zoom" it would be "key.mymod.zoom"; the cast throws ClassCastException for any
        // category not made by getOrCreateCategory.
        val mapping = class_304("key.${id.toShortLanguageKey()}", key, (category as KeyMappingCategoryImpl).label)
        KeyBindingHelper.registerKeyBinding(mapping)
        return mapping
    }

    override fun create(id: ResourceIdentifier, type: class_3675.class_307, key: Int, category: KeyMappingCategory): class_304 {
        // Same as the other create, but it also passes the class_3675.class_307 input type to the
        // mapping.
        val mapping = class_304("key.${id.toShortLanguageKey()}", type, key, (category as KeyMappingCategoryImpl).label)
        KeyBindingHelper.registerKeyBinding(mapping)
        return mapping
    }
}
