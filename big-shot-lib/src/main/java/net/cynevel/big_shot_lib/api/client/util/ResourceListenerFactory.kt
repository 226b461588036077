/*
 * Registers client reload listeners by id: game listeners, listeners taking the library's wrapped
 * resource manager, or a ResourceRegistry named by itself.
 */
package net.cynevel.big_shot_lib.api.client.util

import net.minecraft.class_3302
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceManagerReloadListener
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.api.util.resources.ResourceRegistry

interface ResourceListenerFactory {
    fun register(id: ResourceIdentifier, listener: class_3302)

    fun register(id: ResourceIdentifier, listener: NeoResourceManagerReloadListener)

    fun register(registry: ResourceRegistry<*>)
}
