/*
 * Uploads fog values into a given linked GlShader program.
 */
package net.cynevel.big_shot_lib.api.client.opengl.util

import net.cynevel.big_shot_lib.api.client.opengl.shaders.GlShader

interface FogUtil {
    fun upload(shader: GlShader)
}
