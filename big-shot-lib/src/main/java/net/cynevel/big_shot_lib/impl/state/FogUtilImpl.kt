/*
 * Points a shader's Fog uniform buffer at the fog data that RenderSystem currently holds.
 */
package net.cynevel.big_shot_lib.impl.state

import com.mojang.blaze3d.systems.RenderSystem

import net.cynevel.big_shot_lib.api.client.opengl.buffers.BufferType
import net.cynevel.big_shot_lib.api.client.opengl.shaders.GlShader
import net.cynevel.big_shot_lib.api.client.opengl.util.FogUtil
import net.cynevel.big_shot_lib.mixin.GlBufferAccessor

class FogUtilImpl : FogUtil {
    override fun upload(shader: GlShader) {
        // Returns without binding anything when no fog is set. A shader without a Fog buffer is
        // skipped through the safe call below.
        val fog = RenderSystem.getShaderFog() ?: return
        // The GlBufferAccessor cast exposes the raw GL handle, so that the fog's offset and length
        // within that buffer can be bound as a range.
        shader.getUniformBuffer("Fog")?.setRange(BufferType.UNIFORM_BUFFER, (fog.buffer() as GlBufferAccessor).handle, fog.offset(), fog.length())
    }
}
