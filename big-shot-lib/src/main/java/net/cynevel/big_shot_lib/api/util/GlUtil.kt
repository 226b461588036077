/*
 * Converts class_293 modes and types to GL ids; prepares buffer state for a format.
 */
package net.cynevel.big_shot_lib.api.util

import net.minecraft.class_293

interface GlUtil {
    fun toGlId(mode: class_293.class_5596): Int

    fun toGlId(type: class_293.class_5595): Int

    fun initBufferState(format: class_293)
}
