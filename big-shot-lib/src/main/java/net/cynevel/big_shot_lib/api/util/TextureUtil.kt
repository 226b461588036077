/*
 * Declares one lookup from a class_2960 texture to an integer id.
 */
package net.cynevel.big_shot_lib.api.util

import net.minecraft.class_2960

interface TextureUtil {
    fun getMinecraftTextureId(texture: class_2960): Int
}
