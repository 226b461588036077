/*
 * Binds, per thread, the shader program key being processed to its ShaderMixinManager instance.
 * Callers push a key before the work and pop it afterwards. Bindings do not nest: a push replaces
 * the current pair.
 */
package net.cynevel.big_shot_lib.impl.shaders.mixins

import kotlin.jvm.JvmStatic

import net.cynevel.big_shot_lib.api.BigShotApi
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderProgramKey
import net.cynevel.big_shot_lib.api.client.opengl.shaders.mixins.ShaderMixinManager

object ShaderMixinThreadLocal : ThreadLocal<Pair<ShaderProgramKey, ShaderMixinManager.Instance>>() {
    @JvmStatic
    fun push(key: ShaderProgramKey) {
        // A pair that is still bound means a pop was missed or pushes overlap. The code only logs
        // a warning and carries on.
        if (get() != null) {
            BigShotApi.LOGGER.warn("Pushing ShaderMixinThreadLocal with $key while ${get()?.first} is already bound, this might result in issues with shader mixins.")
        }

        // Only bind when the manager produced an instance for this key
        ShaderMixinManager.create(key)?.let { set(key to it) }
    }

    @JvmStatic
    fun pop() {
        // Clears the binding outright, however many pushes came before.
        remove()
    }
}
