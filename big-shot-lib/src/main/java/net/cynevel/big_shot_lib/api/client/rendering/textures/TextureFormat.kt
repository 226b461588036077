/*
 * Texture storage formats, each with the three GL values an image allocation takes: internal
 * format, pixel format and pixel type.
 */
package net.cynevel.big_shot_lib.api.client.rendering.textures

import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL14

enum class TextureFormat(@JvmField val internalId: Int, @JvmField val externalId: Int, @JvmField val type: Int) {
    RGBA8(GL11.GL_RGBA8, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE),
    DEPTH32(GL14.GL_DEPTH_COMPONENT32, GL11.GL_DEPTH_COMPONENT, GL11.GL_FLOAT)
}
