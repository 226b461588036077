/*
 * GL clear bits, folded into one mask for glClear.
 */
package net.cynevel.big_shot_lib.api.client.rendering.textures

import org.lwjgl.opengl.GL11

enum class ClearBit(@JvmField val mask: Int) {
    COLOR(GL11.GL_COLOR_BUFFER_BIT),
    DEPTH(GL11.GL_DEPTH_BUFFER_BIT),
    STENCIL(GL11.GL_STENCIL_BUFFER_BIT);

    companion object {
        /**
         * ORs masks from 0: [COLOR, DEPTH] gives both bits, empty gives 0, duplicates change
         * nothing.
         */
        @JvmStatic
        fun initAndGetClearMask(bits: Array<out ClearBit>): Int = bits.fold(0) { mask, bit -> mask or bit.mask }
    }
}
