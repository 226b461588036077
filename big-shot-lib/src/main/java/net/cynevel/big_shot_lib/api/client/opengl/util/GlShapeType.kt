/*
 * Primitive shapes a draw can use, including debug line variants and quads.
 */
package net.cynevel.big_shot_lib.api.client.opengl.util

enum class GlShapeType {
    LINES,
    LINE_STRIP,
    DEBUG_LINES,
    DEBUG_LINE_STRIP,
    TRIANGLES,
    TRIANGLE_STRIP,
    TRIANGLE_FAN,
    QUADS
}
