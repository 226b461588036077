package net.cynevel.big_shot_lib.api.client.rendering.textures

/**
 * Something that can be attached to the bound framebuffer.
 */
interface GlFramebufferAttachment {
    fun attachToFramebuffer(point: Int)
}
