/*
 * Shows a client entrypoint registering one reload listener of each of the three kinds and one key
 * mapping in a category of its own. It prints what each listener receives and what was created.
 */
package net.cynevel.example

import net.minecraft.class_4013
import net.cynevel.big_shot_lib.api.client.util.BigShotClientEntrypoint
import net.cynevel.big_shot_lib.api.client.util.KeyMappingFactory
import net.cynevel.big_shot_lib.api.client.util.ResourceListenerFactory
import net.cynevel.big_shot_lib.api.services.NeoResourceManager
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceManagerReloadListener
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.api.util.resources.ResourceRegistry
import org.lwjgl.glfw.GLFW

class ExampleClientEntrypoint : BigShotClientEntrypoint {
    override fun registerReloadListeners(factory: ResourceListenerFactory) {
        // A listener of the game's type receives the game's resource manager directly.
        factory.register(ResourceIdentifier("example", "game_listener"), class_4013 { println("[example] game reload listener ran with $it") })
        // A library listener receives a NeoResourceManager instead.
        factory.register(ResourceIdentifier("example", "listener"), NeoResourceManagerReloadListener { println("[example] library reload listener got $it") })
        // A ResourceRegistry is registered without a separate id and gives its own name.
        factory.register(object : ResourceRegistry<String> {
            override val name = ResourceIdentifier("example", "registry")
            override fun onResourceManagerReload(manager: NeoResourceManager) = println("[example] resource registry $name reloaded")
        })
        println("[example] registered three reload listeners")
    }

    override fun registerKeyMappings(factory: KeyMappingFactory) {
        // Returns the existing example:keys category if there is one; otherwise the category is
        // created and added to the game's sort order once.
        val category = factory.getOrCreateCategory(ResourceIdentifier("example", "keys"))
        val mapping = factory.create(ResourceIdentifier("example", "zoom"), GLFW.GLFW_KEY_Z, category)
        // By the naming rule the tests check, the printed name is key.example.zoom.
        println("[example] key mapping ${mapping.method_1431()} in category ${category.location} (${category.label().getString()})")
    }
}
