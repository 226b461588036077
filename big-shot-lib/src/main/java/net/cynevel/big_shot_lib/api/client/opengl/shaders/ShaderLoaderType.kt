/*
 * Who loads a shader program, as ShaderProgramKey's loader field.
 */
package net.cynevel.big_shot_lib.api.client.opengl.shaders

enum class ShaderLoaderType {
    MINECRAFT
}
