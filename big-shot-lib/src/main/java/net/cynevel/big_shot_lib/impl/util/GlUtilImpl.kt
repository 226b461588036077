/*
 * Implements GlUtil by returning integer fields from class_293's nested types and passing
 * buffer-state setup straight to class_293.method_22649.
 */
package net.cynevel.big_shot_lib.impl.util

import net.minecraft.class_293
import net.cynevel.big_shot_lib.api.util.GlUtil

class GlUtilImpl : GlUtil {
    /**
     * Kotlin picks between the two toGlId overloads at compile time from the argument's static
     * type.
     */
    override fun toGlId(mode: class_293.class_5596): Int {
        return mode.field_27383
    }

    override fun toGlId(type: class_293.class_5595): Int {
        return type.field_27374
    }

    override fun initBufferState(format: class_293) {
        format.method_22649()
    }
}
