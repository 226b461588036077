package net.cynevel.big_shot_lib.api.client.opengl.shaders

import org.lwjgl.opengl.GL30
import org.lwjgl.opengl.GL31

import net.cynevel.big_shot_lib.api.client.opengl.buffers.BufferType

/**
 * A linked GL program; the caller owns it.
 */
class GlShader(@JvmField val id: Int) {
    /**
     * The program's uniform block [name], or null when it has none.
     */
    fun getUniformBuffer(name: String): UniformBuffer? {
        val index = GL31.glGetUniformBlockIndex(id, name)
        return if (index == GL31.GL_INVALID_INDEX) null else UniformBuffer(index)
    }

    inner class UniformBuffer(@JvmField val index: Int) {
        /**
         * Binds [length] bytes of [buffer] from [offset] to this block, through the binding point numbered as the block.
         */
        fun setRange(type: BufferType, buffer: Int, offset: Int, length: Int) {
            GL31.glUniformBlockBinding(id, index, index)
            GL30.glBindBufferRange(type.id, index, buffer, offset.toLong(), length.toLong())
        }
    }
}
