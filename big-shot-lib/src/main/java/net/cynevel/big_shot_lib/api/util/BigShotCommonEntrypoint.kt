package net.cynevel.big_shot_lib.api.util

import net.cynevel.big_shot_lib.api.BigShotApi

/**
 * Implemented by other mods and named in their META-INF/services; each implementation is handed the
 * registry and content factories when the library starts, registries first.
 */
interface BigShotCommonEntrypoint {
    fun registerRegistries(factory: RegistryFactory) {}

    fun registerContent(factory: RegistrationFactory) {}

    companion object {
        private val entrypoints by lazy { BigShotApi.loadServices(BigShotCommonEntrypoint::class) }

        fun registerRegistries(factory: RegistryFactory) = entrypoints.forEach { it.registerRegistries(factory) }

        fun registerContent(factory: RegistrationFactory) = entrypoints.forEach { it.registerContent(factory) }
    }
}
