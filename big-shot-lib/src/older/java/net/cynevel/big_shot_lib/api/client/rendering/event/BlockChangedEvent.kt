/*
 * Lets code subscribe to block changes. The companion object both stores the listeners and acts as
 * the event itself, so calling it passes one change to every registered callback in registration
 * order.
 */
package net.cynevel.big_shot_lib.api.client.rendering.event

import java.util.LinkedList

import kotlin.jvm.JvmStatic

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/**
 * Event yeetus'd whenever a block changes in a level.
 */
public fun interface BlockChangedEvent {
    public operator fun invoke(level: Level, pos: BlockPos, old: BlockState, state: BlockState)

    public companion object : BlockChangedEvent {
        private val callbacks: LinkedList<BlockChangedEvent> = LinkedList()

        @JvmStatic
        public fun register(callback: BlockChangedEvent): Boolean {
            // LinkedList.add always returns true, so duplicates are kept and a callback registered
            // twice runs twice per change.
            return BlockChangedEvent.callbacks.add(callback)
        }

        override operator fun invoke(level: Level, pos: BlockPos, old: BlockState, new: BlockState) {
            for (callback in BlockChangedEvent.callbacks) {
                callback.invoke(level, pos, old, new)
            }
        }
    }
}
