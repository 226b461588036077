/*
 * Backs NeoVertexFormat with the game's class_293. BuilderImpl feeds named elements into a fresh
 * game builder and wraps what that builder produces. ElementImpl wraps a VertexFormatElement.
 */
package net.cynevel.big_shot_lib.impl.meshes

import com.mojang.blaze3d.vertex.VertexFormatElement

import net.minecraft.class_293
import net.cynevel.big_shot_lib.api.client.rendering.meshes.NeoVertexFormat

data class NeoVertexFormatImpl(@JvmField val inner: class_293) : NeoVertexFormat {
    class BuilderImpl : NeoVertexFormat.Builder {
        private val inner = class_293.method_60833()

        /**
         * Throws ClassCastException for any element that is not an ElementImpl; apply returns the
         * builder, so calls chain.
         */
        override fun add(name: String, element: NeoVertexFormat.Element) = apply { inner.method_60842(name, (element as ElementImpl).inner) }

        override fun build(): NeoVertexFormat = NeoVertexFormatImpl(inner.method_1349())
    }

    data class ElementImpl(@JvmField val inner: VertexFormatElement) : NeoVertexFormat.Element
}
