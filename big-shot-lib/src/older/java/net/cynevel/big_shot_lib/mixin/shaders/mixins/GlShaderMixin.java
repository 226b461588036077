/*
 * Rewrites the source Sodium's GlShader constructor passes to safeShaderSource, using the instance
 * on ShaderMixinThreadLocal. The stage type is mapped to a ShaderSourceType first.
 */
package net.cynevel.big_shot_lib.mixin.shaders.mixins;

import com.llamalad7.mixinextras.sugar.Local;

import net.caffeinemc.mods.sodium.client.gl.shader.GlShader;
import net.caffeinemc.mods.sodium.client.gl.shader.ShaderType;
import net.cynevel.big_shot_lib.api.client.rendering.shaders.ShaderSourceType;
import net.cynevel.big_shot_lib.impl.shaders.mixins.ShaderMixinThreadLocal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Pseudo
@Mixin(value = GlShader.class, remap = false)
public class GlShaderMixin {
    @ModifyArg(method = "<init>(Lnet/caffeinemc/mods/sodium/client/gl/shader/ShaderType;Lnet/minecraft/class_2960;Ljava/lang/String;)V", at = @At(value = "INVOKE", target = "Lnet/caffeinemc/mods/sodium/client/gl/shader/ShaderWorkarounds;safeShaderSource(ILjava/lang/CharSequence;)V", remap = false), index = 1)
    private static CharSequence init(CharSequence source, @Local(argsOnly = true) ShaderType type) {
        var instance = ShaderMixinThreadLocal.INSTANCE.get();
        var sourceType = switch (type) {
            case VERTEX -> ShaderSourceType.VERTEX;
            case GEOMETRY -> ShaderSourceType.GEOMETRY;
            // Either tessellation stage throws here, so constructing such a shader fails before
            // any source reaches GL.
            case TESS_CONTROL -> throw new UnsupportedOperationException("Sodium tesselation control shaders are not supported by Big Shot Lib");
            case TESS_EVALUATION -> throw new UnsupportedOperationException("Sodium tesselation evaluation shaders are not supported by Big Shot Lib");
            case FRAGMENT -> ShaderSourceType.FRAGMENT;
        };

        // toString turns the CharSequence into a String, and the returned String replaces it as
        // safeShaderSource's argument.
        return instance.apply(sourceType, source.toString());
    }
}
