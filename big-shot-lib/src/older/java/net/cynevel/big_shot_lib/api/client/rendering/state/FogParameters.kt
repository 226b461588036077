/*
 * Holds one set of fog settings and writes them into a shader's fog uniforms. The companion's
 * INSTANCE is a Supplier loaded through BigShotApi.loadService that gives callers the current
 * parameters.
 */
package net.cynevel.big_shot_lib.api.client.rendering.state

import kotlin.jvm.JvmField

import net.cynevel.big_shot_lib.api.BigShotApi
import net.cynevel.big_shot_lib.api.client.rendering.shaders.GlShader
import net.cynevel.big_shot_lib.api.util.IColor

public data class FogParameters(@JvmField public val start: Float, @JvmField public val end: Float, @JvmField public val shape: FogShape, @JvmField public val color: IColor) {
    public fun upload(shader: GlShader) {
        // A uniform the shader lacks comes back null and is skipped.
        shader.getUniform("FogStart")?.setValue(start)
        shader.getUniform("FogEnd")?.setValue(end)
        // Sends the enum ordinal, so reordering the FogShape constants changes the value shaders
        // receive.
        shader.getUniform("FogShape")?.setValue(shape.ordinal)
        shader.getUniform("FogColor")?.setValue(color)
    }

    public interface Supplier {
        public fun get(): FogParameters
    }

    public companion object {
        @JvmField
        public val INSTANCE: Supplier = BigShotApi.loadService(Supplier::class)
    }
}
