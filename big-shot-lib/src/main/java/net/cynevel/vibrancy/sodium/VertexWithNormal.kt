/*
 * Lets code read and replace a vertex's normal as one Int value.
 */
package net.cynevel.vibrancy.sodium

interface VertexWithNormal {
    fun `big_shot_lib$getNormal`(): Int

    fun `big_shot_lib$setNormal`(n: Int)
}
