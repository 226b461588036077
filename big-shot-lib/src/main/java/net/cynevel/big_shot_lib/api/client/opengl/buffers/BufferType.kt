/*
 * GL buffer targets; UniformBuffer.setRange passes id to glBindBufferRange.
 */
package net.cynevel.big_shot_lib.api.client.opengl.buffers

import org.lwjgl.opengl.GL31

enum class BufferType(@JvmField val id: Int) {
    UNIFORM_BUFFER(GL31.GL_UNIFORM_BUFFER)
}
