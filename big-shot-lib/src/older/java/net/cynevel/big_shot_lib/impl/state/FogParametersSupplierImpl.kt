/*
 * Builds the library's FogParameters from the fog RenderSystem currently holds, copying start,
 * end, shape and RGBA color.
 */
package net.cynevel.big_shot_lib.impl.state

import com.mojang.blaze3d.systems.RenderSystem
import net.cynevel.big_shot_lib.api.client.rendering.state.FogParameters
import net.cynevel.big_shot_lib.api.client.rendering.state.FogShape
import net.cynevel.big_shot_lib.api.util.IColor

class FogParametersSupplierImpl : FogParameters.Supplier {
    override fun get(): FogParameters {
        val fog: net.minecraft.client.renderer.FogParameters = RenderSystem.getShaderFog()
        // Shape is converted by ordinal, so FogShape entries must keep the same order as the
        // game's fog shape enum.
        return FogParameters(
            fog.start,
            fog.end,
            FogShape.entries[fog.shape.ordinal],
            IColor.RGBAF(fog.red, fog.green, fog.blue, fog.alpha)
        )
    }
}
