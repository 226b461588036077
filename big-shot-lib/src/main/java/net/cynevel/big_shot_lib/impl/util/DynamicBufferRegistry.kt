package net.cynevel.big_shot_lib.impl.util

import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL30

import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.AlbedoDynamicBuffer
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.DynamicBuffer
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.NormalsDynamicBuffer

object DynamicBufferRegistry {
    /**
     * The dynamic buffers in attachment order: the first goes to GL_COLOR_ATTACHMENT1.
     */
    @JvmField
    val buffers: List<DynamicBuffer<*>> = listOf(NormalsDynamicBuffer, AlbedoDynamicBuffer)

    /**
     * Mirrors the game's blend switch onto the draw buffers of the dynamic buffers, 1 onwards.
     */
    @JvmStatic
    fun enableBlend() = buffers.indices.forEach { GL30.glEnablei(GL11.GL_BLEND, it + 1) }

    @JvmStatic
    fun disableBlend() = buffers.indices.forEach { GL30.glDisablei(GL11.GL_BLEND, it + 1) }
}
