package net.cynevel.big_shot_lib.api.client.opengl.shaders.mixins

import java.util.function.Function

import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderProgramKey
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderSourceType

object ShaderMixinManager {
    /**
     * The shader mixins that other mods add: each gives an [Instance] for a program it rewrites, or null.
     */
    @JvmField
    val mixins: MutableList<Function<ShaderProgramKey, Instance?>> = mutableListOf()

    /**
     * An instance that applies every mixin matching [key] in order, or null when none matches.
     */
    @JvmStatic
    fun create(key: ShaderProgramKey): Instance? {
        val matching = mixins.mapNotNull { it.apply(key) }
        return if (matching.isEmpty()) null else Instance { type, source -> matching.fold(source) { code, mixin -> mixin.apply(type, code) } }
    }

    fun interface Instance {
        fun apply(type: ShaderSourceType, source: String): String
    }
}
