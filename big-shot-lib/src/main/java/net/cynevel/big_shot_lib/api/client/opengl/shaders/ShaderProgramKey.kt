package net.cynevel.big_shot_lib.api.client.opengl.shaders

import net.cynevel.big_shot_lib.api.client.rendering.meshes.NeoVertexFormat
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

/**
 * What a shader program is: who loads it, its location, vertex format and stages, and two sets of dynamic
 * buffer locations that the loader fills (for the game's pipelines, see GlDeviceMixin).
 */
data class ShaderProgramKey(
    val loader: ShaderLoaderType,
    val location: ResourceIdentifier,
    val vertexFormat: NeoVertexFormat,
    val stages: Set<ShaderSourceType>,
    val outputBuffers: Set<ResourceIdentifier>,
    val defaultBuffers: Set<ResourceIdentifier>
)
