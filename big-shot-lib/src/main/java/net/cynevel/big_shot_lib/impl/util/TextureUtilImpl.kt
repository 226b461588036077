/*
 * Maps a class_2960 to an Int through one call chain that starts at class_310.method_1551() and
 * passes the id to method_4619.
 */
package net.cynevel.big_shot_lib.impl.util

import net.minecraft.class_2960
import net.minecraft.class_310
import net.cynevel.big_shot_lib.api.util.TextureUtil

class TextureUtilImpl : TextureUtil {
    override fun getMinecraftTextureId(texture: class_2960): Int {
        return class_310.method_1551().method_1531().method_4619(texture).method_4624()
    }
}
