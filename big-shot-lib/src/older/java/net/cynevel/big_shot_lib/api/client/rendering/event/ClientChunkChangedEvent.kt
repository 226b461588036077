/*
 * Lets code subscribe to client chunk changes in the same way. register appends to a shared list,
 * and invoking the companion passes the old and new chunk, either of which may be null, to each
 * callback in order.
 */
package net.cynevel.big_shot_lib.api.client.rendering.event

import java.util.LinkedList

import kotlin.jvm.JvmStatic

import net.minecraft.world.level.chunk.LevelChunk

/**
 * Event yeetus'd whenever a client level's chunk changes.
 */
public fun interface ClientChunkChangedEvent {
    public operator fun invoke(old: LevelChunk?, chunk: LevelChunk?)

    public companion object : ClientChunkChangedEvent {
        private val callbacks: LinkedList<ClientChunkChangedEvent> = LinkedList()

        @JvmStatic
        public fun register(callback: ClientChunkChangedEvent): Boolean {
            return ClientChunkChangedEvent.callbacks.add(callback)
        }

        override operator fun invoke(old: LevelChunk?, chunk: LevelChunk?) {
            // Callbacks run one after another on the caller's thread.
            for (callback in ClientChunkChangedEvent.callbacks) {
                callback.invoke(old, chunk)
            }
        }
    }
}
