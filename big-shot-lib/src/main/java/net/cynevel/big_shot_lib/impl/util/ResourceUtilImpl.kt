/*
 * Adapts a Consumer of class_3300 into a class_3302 by wrapping it in a class_4013 lambda that
 * hands its single argument to the consumer.
 */
package net.cynevel.big_shot_lib.impl.util

import java.util.function.Consumer

import net.minecraft.class_3300
import net.minecraft.class_3302
import net.minecraft.class_4013
import net.cynevel.big_shot_lib.api.util.ResourceUtil

class ResourceUtilImpl : ResourceUtil {
    override fun createSimpleResourceReloader(reloader: Consumer<class_3300>): class_3302 {
        return class_4013 { reloader.accept(it) }
    }
}
