package net.cynevel.big_shot_lib.api.client.util

import net.cynevel.big_shot_lib.api.BigShotApi

/**
 * Implemented by other mods and named in their META-INF/services; each implementation is handed the
 * client factories when the library starts.
 */
interface BigShotClientEntrypoint {
    fun registerReloadListeners(factory: ResourceListenerFactory) {}

    fun registerKeyMappings(factory: KeyMappingFactory) {}

    companion object {
        private val entrypoints by lazy { BigShotApi.loadServices(BigShotClientEntrypoint::class) }

        fun registerReloadListeners(factory: ResourceListenerFactory) = entrypoints.forEach { it.registerReloadListeners(factory) }

        fun registerKeyMappings(factory: KeyMappingFactory) = entrypoints.forEach { it.registerKeyMappings(factory) }
    }
}
