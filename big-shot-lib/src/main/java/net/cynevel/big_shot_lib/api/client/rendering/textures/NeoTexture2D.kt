package net.cynevel.big_shot_lib.api.client.rendering.textures

import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL30

/**
 * A 2D texture by its GL id; [owned] tells whether the library made it or only wraps one of the game's.
 */
data class NeoTexture2D(@JvmField val id: Int, @JvmField val format: TextureFormat, @JvmField val owned: Boolean) : GlFramebufferAttachment {
    override fun attachToFramebuffer(point: Int) = GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, point, GL11.GL_TEXTURE_2D, id, 0)
}
