/*
 * Direct calls into LWJGL GL functions, with no state tracking or error checks.
 */
package net.cynevel.big_shot_lib.api.client.opengl.util

import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL20

object OpenGL {
    /**
     * Entry i of buffers picks where fragment output i is written.
     */
    fun drawBuffers(buffers: IntArray) = GL20.glDrawBuffers(buffers)

    fun clear(mask: Int) = GL11.glClear(mask)

    fun viewport(x: Int, y: Int, width: Int, height: Int) = GL11.glViewport(x, y, width, height)
}
