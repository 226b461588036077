package net.cynevel.big_shot_lib.api.client.rendering.textures

import org.lwjgl.opengl.GL11

/**
 * A texture target and the GL query that reads what is bound to it.
 */
enum class TextureType(@JvmField val id: Int, @JvmField val binding: Int) {
    TEXTURE_2D(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_BINDING_2D)
}
