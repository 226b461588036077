/*
 * Kinds of index element that indexed GL draws can read.
 */
package net.cynevel.big_shot_lib.api.client.opengl.util

enum class GlIndexType {
    UBYTE,
    USHORT,
    UINT
}
