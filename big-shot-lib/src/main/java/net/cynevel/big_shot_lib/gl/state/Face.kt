/*
 * Wraps OpenGL's three polygon face selectors, each carrying its GL11 integer constant, with BACK
 * as default.
 */
package net.cynevel.big_shot_lib.gl.state

import org.lwjgl.opengl.GL11

/**
 * Each entry's id holds the raw GL enum value.
 */
enum class Face(var id: Int)
{
    FRONT(GL11.GL_FRONT),
    BACK(GL11.GL_BACK),
    FRONT_AND_BACK(GL11.GL_FRONT_AND_BACK);

    companion object {
        /**
         * Matches OpenGL's initial glCullFace mode, GL_BACK.
         */
        val DEFAULT = BACK
    }
}
