package net.cynevel.big_shot_lib.api.util.buffers

import java.nio.ByteBuffer

import org.lwjgl.opengl.GL11

import net.cynevel.big_shot_lib.api.client.rendering.textures.TextureFormat

/**
 * Specifies the storage of the texture bound to [target] at a size.
 */
fun interface BufferUploader {
    fun upload(target: Int, format: TextureFormat, width: Int, height: Int)

    companion object {
        /**
         * Allocates the storage with no data.
         */
        @JvmStatic
        fun uploadNull(target: Int, format: TextureFormat, width: Int, height: Int) =
            GL11.glTexImage2D(target, 0, format.internalId, width, height, 0, format.externalId, format.type, null as ByteBuffer?)
    }
}
