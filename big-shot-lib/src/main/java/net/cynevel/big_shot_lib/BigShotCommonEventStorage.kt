package net.cynevel.big_shot_lib

import net.cynevel.big_shot_lib.api.registration.events.ChunkChangedEvent

/**
 * The common events' listeners; other mods add to the lists, the mixins run them in list order.
 */
object BigShotCommonEventStorage {
    @JvmField
    val onChunkChanged: MutableList<ChunkChangedEvent> = mutableListOf()
}
