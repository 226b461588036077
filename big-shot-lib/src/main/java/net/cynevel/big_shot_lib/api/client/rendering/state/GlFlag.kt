/*
 * GL capabilities by constant; disable turns one off with glDisable.
 */
package net.cynevel.big_shot_lib.api.client.rendering.state

import org.lwjgl.opengl.GL11

enum class GlFlag(@JvmField val id: Int) {
    BLEND(GL11.GL_BLEND);

    fun disable() = GL11.glDisable(id)
}
