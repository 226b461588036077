package net.cynevel.big_shot_lib

import net.minecraft.class_2960
import net.minecraft.class_310
import net.cynevel.big_shot_lib.api.client.util.BigShotClientEntrypoint
import net.cynevel.big_shot_lib.api.client.util.KeyMappingFactory
import net.cynevel.big_shot_lib.api.client.util.ResourceListenerFactory
import net.cynevel.big_shot_lib.api.util.BigShotCommonEntrypoint
import net.cynevel.big_shot_lib.api.util.RegistrationFactory
import net.cynevel.big_shot_lib.api.util.RegistryFactory
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

/** The stand-in game, started once for all tests; starting it runs the mods' entrypoints, the library's first. */
object TestGame {
    val game: class_310 by lazy { class_310(854, 480) }
    lateinit var resourceListeners: ResourceListenerFactory
    lateinit var keyMappings: KeyMappingFactory
    lateinit var registries: RegistryFactory
    lateinit var content: RegistrationFactory
}

/** The test mod's entrypoint, named in the test resources' META-INF/services: it keeps the factories it is handed. */
class TestEntrypoint : BigShotClientEntrypoint, BigShotCommonEntrypoint {
    override fun registerReloadListeners(factory: ResourceListenerFactory) { TestGame.resourceListeners = factory }
    override fun registerKeyMappings(factory: KeyMappingFactory) { TestGame.keyMappings = factory }
    override fun registerRegistries(factory: RegistryFactory) { TestGame.registries = factory }
    override fun registerContent(factory: RegistrationFactory) { TestGame.content = factory }
}

fun id(path: String) = ResourceIdentifier("test", path)

fun mcId(path: String): class_2960 = class_2960.method_60655("test", path)

/** Runs [block] with [added] among an event's listeners, in that order after the others. */
fun <T> listening(listeners: MutableList<T>, vararg added: T, block: () -> Unit) {
    listeners += added
    try { block() } finally { listeners -= added.toSet() }
}
