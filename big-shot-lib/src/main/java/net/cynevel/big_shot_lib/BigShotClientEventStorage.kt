package net.cynevel.big_shot_lib

import java.util.function.Consumer

import net.minecraft.class_638
import net.cynevel.big_shot_lib.api.client.registration.events.RenderEventData

/**
 * The client events' listeners; other mods add to the lists, the mixins run them in list order.
 */
object BigShotClientEventStorage {
    @JvmField
    val onFrameStart: MutableList<Runnable> = mutableListOf()

    @JvmField
    val onFrameEnd: MutableList<Runnable> = mutableListOf()

    /** Gets the main render target's new width and height. */
    @JvmField
    val onWindowResized: MutableList<(Int, Int) -> Unit> = mutableListOf()

    /** Gets the old level (null the first time) and the new one. */
    @JvmField
    val onLevelChanged: MutableList<(class_638?, class_638?) -> Unit> = mutableListOf()

    @JvmField
    val onLevelRenderEnd: MutableList<(RenderEventData) -> Unit> = mutableListOf()

    /** Debug screen lines: shown when the flag is true or class_310.method_1555() is false; the consumer adds the lines. */
    @JvmField
    val debugScreenInfo: MutableList<Pair<Boolean, Consumer<Consumer<String>>>> = mutableListOf()
}
