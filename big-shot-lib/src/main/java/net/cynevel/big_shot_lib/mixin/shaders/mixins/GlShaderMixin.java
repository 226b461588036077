/*
 * Passes the source text of each Sodium GlShader through the shader mixin bound on
 * ShaderMixinThreadLocal, by replacing the CharSequence that the constructor hands to
 * ShaderWorkarounds.safeShaderSource. The stage comes from the constructor's own ShaderType
 * argument. @Pseudo keeps the mixin from failing when GlShader is absent.
 */
package net.cynevel.big_shot_lib.mixin.shaders.mixins;

import com.llamalad7.mixinextras.sugar.Local;

import kotlin.Pair;

import net.caffeinemc.mods.sodium.client.gl.shader.GlShader;
import net.caffeinemc.mods.sodium.client.gl.shader.ShaderType;
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderSourceType;
import net.cynevel.big_shot_lib.api.client.opengl.shaders.mixins.ShaderMixinManager;
import net.cynevel.big_shot_lib.impl.shaders.mixins.ShaderMixinThreadLocal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Pseudo
@Mixin(value = GlShader.class, remap = false)
public class GlShaderMixin {
    /**
     * index = 1 selects the CharSequence argument, so the int handle at index 0 is left as it is.
     */
    @ModifyArg(method = "<init>(Lnet/caffeinemc/mods/sodium/client/gl/shader/ShaderType;Lnet/minecraft/class_2960;Lnet/caffeinemc/mods/sodium/client/gl/shader/ShaderParser$ParsedShader;)V", at = @At(
            value = "INVOKE",
            target = "Lnet/caffeinemc/mods/sodium/client/gl/shader/ShaderWorkarounds;safeShaderSource(ILjava/lang/CharSequence;)V",
            remap = false
    ), index = 1)
    private static CharSequence init(CharSequence source, @Local(argsOnly = true) ShaderType type) {
        // Uses the same ShaderMixinThreadLocal as GlDeviceMixin; with no entry bound on this
        // thread the source is left as it is.
        Pair<?, ? extends ShaderMixinManager.Instance> bound = ShaderMixinThreadLocal.INSTANCE.get();
        if (bound == null) return source;
        // VERTEX, GEOMETRY and FRAGMENT map onto ShaderSourceType. Either tessellation stage
        // throws, so such a shader fails in its constructor, but only while a mixin is bound,
        // since the null check above returns first otherwise.
        ShaderSourceType sourceType = switch (type) {
            case VERTEX -> ShaderSourceType.VERTEX;
            case GEOMETRY -> ShaderSourceType.GEOMETRY;
            case TESS_CONTROL -> throw new UnsupportedOperationException("Sodium tesselation control shaders are not supported by Big Shot Lib");
            case TESS_EVALUATION -> throw new UnsupportedOperationException("Sodium tesselation evaluation shaders are not supported by Big Shot Lib");
            case FRAGMENT -> ShaderSourceType.FRAGMENT;
        };
        // toString turns the CharSequence into the String that apply takes, and the String
        // returned is itself a CharSequence, so it goes on to safeShaderSource unchanged.
        return bound.getSecond().apply(sourceType, source.toString());
    }
}
