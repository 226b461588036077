package net.cynevel.big_shot_lib.api.client.opengl.state

import java.util.function.Consumer
import java.util.function.Supplier

import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL30

import net.cynevel.big_shot_lib.api.client.rendering.textures.TextureType

/**
 * One piece of GL state: [query] reads it, [bind] sets it, push saves it and sets a value, pop restores it.
 */
class GlStateStack<T>(@JvmField val query: Supplier<T>, @JvmField val bind: Consumer<T>) {
    private val saved = ArrayDeque<T>()

    fun push(value: T) {
        saved.addLast(query.get())
        bind.accept(value)
    }

    fun pop() = bind.accept(saved.removeLast())

    companion object {
        @JvmField
        val framebuffer = GlStateStack<Int>({ GL11.glGetInteger(GL30.GL_FRAMEBUFFER_BINDING) }, { GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, it) })

        @JvmField
        val textures: Map<TextureType, GlStateStack<Int>> = TextureType.entries.associateWith { type ->
            GlStateStack<Int>({ GL11.glGetInteger(type.binding) }, { GL11.glBindTexture(type.id, it) })
        }
    }
}
