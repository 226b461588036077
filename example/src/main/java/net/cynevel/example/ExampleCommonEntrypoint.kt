/*
 * Shows a common entrypoint that creates a string registry in registerRegistries and then, in
 * registerContent, fills it and the block and item registries. The content step finds the spells
 * registry by its key, so registerRegistries must already have run, or begin throws
 * NoSuchElementException.
 */
package net.cynevel.example

import com.mojang.serialization.Lifecycle

import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.cynevel.big_shot_lib.api.util.BigShotCommonEntrypoint
import net.cynevel.big_shot_lib.api.util.RegistrationFactory
import net.cynevel.big_shot_lib.api.util.RegistryFactory
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

class ExampleCommonEntrypoint : BigShotCommonEntrypoint {
    override fun registerRegistries(factory: RegistryFactory) {
        val registry = factory.create<String>(ResourceIdentifier("example", "spells"), Lifecycle.stable(), false)
        println("[example] new registry ${registry.key()}")
    }

    override fun registerContent(factory: RegistrationFactory) {
        // The key names minecraft:root as its parent, then example:spells, the same key that
        // registry.key() returns for the registry created above.
        val spell = factory.begin(NeoResourceKey<class_2378<String>>(ResourceIdentifier("minecraft", "root"), ResourceIdentifier("example", "spells")), "example")
            .register("fireball") { "Fireball" }
        val block = factory.beginBlocks("example").register("lamp") { class_2248(it) }
        val items = factory.beginItems("example")
        val item = items.register("wand") { class_1792(it) }
        // The block item is registered under the block's id, lamp. The lambda passes the item
        // properties through unchanged.
        val blockItem = items.registerBlockItem("lamp", block) { it }
        for (registered in listOf(spell, block, item, blockItem)) {
            // Each handle reports its id, the location of its registry and the registered value.
            println("[example] registered ${registered.key} in ${registered.registry.location}: ${registered.get()}")
        }
    }
}
