package net.cynevel.big_shot_lib.api.registration.events

import net.minecraft.class_2818
import net.minecraft.class_3218

/**
 * A chunk left a level, (level, chunk, null), or was fully loaded, (null, null, chunk).
 */
fun interface ChunkChangedEvent {
    operator fun invoke(level: class_3218?, unloaded: class_2818?, loaded: class_2818?)
}
