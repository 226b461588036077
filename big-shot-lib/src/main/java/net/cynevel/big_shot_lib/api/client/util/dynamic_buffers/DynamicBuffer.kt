package net.cynevel.big_shot_lib.api.client.util.dynamic_buffers

import org.lwjgl.opengl.GL11

import net.cynevel.big_shot_lib.api.client.opengl.state.GlStateStack
import net.cynevel.big_shot_lib.api.client.rendering.textures.GlFramebufferAttachment
import net.cynevel.big_shot_lib.api.client.rendering.textures.NeoTexture2D
import net.cynevel.big_shot_lib.api.client.rendering.textures.TextureFormat
import net.cynevel.big_shot_lib.api.client.rendering.textures.TextureType
import net.cynevel.big_shot_lib.api.util.buffers.BufferUploader
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

/**
 * A texture the library owns and attaches to the game's main framebuffers beside their colour texture.
 * T is the buffer's own type.
 */
abstract class DynamicBuffer<T : DynamicBuffer<T>>(private val location: ResourceIdentifier, private val format: TextureFormat) : GlFramebufferAttachment {
    val texture by lazy { NeoTexture2D(GL11.glGenTextures(), format, true) }

    fun location(): ResourceIdentifier = location

    /**
     * (Re)allocates the texture's storage at the size through the uploader.
     */
    fun resize(width: Int, height: Int, uploader: BufferUploader) {
        val stack = GlStateStack.textures[TextureType.TEXTURE_2D]!!
        stack.push(texture.id)
        uploader.upload(GL11.GL_TEXTURE_2D, format, width, height)
        stack.pop()
    }

    override fun attachToFramebuffer(point: Int) = texture.attachToFramebuffer(point)
}
