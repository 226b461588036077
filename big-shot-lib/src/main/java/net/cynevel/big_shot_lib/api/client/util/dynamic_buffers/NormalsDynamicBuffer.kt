/*
 * The single normals DynamicBuffer: RGBA8 like albedo, located at big_shot_lib:normals, texture
 * generated lazily.
 */
package net.cynevel.big_shot_lib.api.client.util.dynamic_buffers

import net.cynevel.big_shot_lib.api.client.rendering.textures.TextureFormat
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

object NormalsDynamicBuffer : DynamicBuffer<NormalsDynamicBuffer>(ResourceIdentifier("big_shot_lib", "normals"), TextureFormat.RGBA8)
