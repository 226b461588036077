/*
 * Declares one factory that turns a Consumer<class_3300> callback into a class_3302.
 */
package net.cynevel.big_shot_lib.api.util

import java.util.function.Consumer

import net.minecraft.class_3300
import net.minecraft.class_3302

interface ResourceUtil {
    fun createSimpleResourceReloader(reloader: Consumer<class_3300>): class_3302
}
