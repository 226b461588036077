package net.cynevel.big_shot_lib.api.client.rendering.meshes

import org.joml.Vector2f
import org.joml.Vector3f

/**
 * The four corners of a quad in vertex order: positions, then texture coordinates.
 */
data class TexturedQuad(
    @JvmField val pos0: Vector3f,
    @JvmField val pos1: Vector3f,
    @JvmField val pos2: Vector3f,
    @JvmField val pos3: Vector3f,
    @JvmField val uv0: Vector2f,
    @JvmField val uv1: Vector2f,
    @JvmField val uv2: Vector2f,
    @JvmField val uv3: Vector2f
)
