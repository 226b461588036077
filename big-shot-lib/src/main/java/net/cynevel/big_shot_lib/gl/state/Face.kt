package net.cynevel.big_shot_lib.gl.state

// OpenGL face enum values: GL_FRONT, GL_BACK, GL_FRONT_AND_BACK
enum class Face(var id: Int)
{
    FRONT(1028),
    BACK(1029),
    FRONT_AND_BACK(1032);

    companion object {
        /**
         * Matches OpenGL's initial glCullFace mode, GL_BACK.
         */
        val DEFAULT = BACK
    }
}
