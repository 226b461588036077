/*
 * Framebuffer with ordered colour attachments and possibly no depth attachment; its size is read
 * through width and height.
 */
package net.cynevel.big_shot_lib.api.client.rendering.textures

interface GlFramebuffer {
    val colorAttachments: List<GlFramebufferAttachment>
    val depthAttachment: GlFramebufferAttachment?

    fun resize(width: Int, height: Int)
    fun clear(vararg bits: ClearBit)
    fun viewport()
    fun bind(pushStack: Boolean)
    fun unbind(popStack: Boolean)
    fun free()
    fun width(): Int
    fun height(): Int
}
