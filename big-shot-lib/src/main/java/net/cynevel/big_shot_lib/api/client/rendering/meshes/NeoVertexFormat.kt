/*
 * Vertex format whose Builder adds named elements in order, then builds it.
 */
package net.cynevel.big_shot_lib.api.client.rendering.meshes

interface NeoVertexFormat {
    interface Builder {
        fun add(name: String, element: Element): Builder

        fun build(): NeoVertexFormat
    }

    interface Element
}
