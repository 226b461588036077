/*
 * Lets ShaderMixinManager rewrite GLSL source for programs built by class_10864. While
 * method_68392 builds a program for a RenderPipeline, setThreadLocal pushes a ShaderProgramKey
 * describing that pipeline onto ShaderMixinThreadLocal before the first method_68378 call. compile
 * then passes each source string sent to glShaderSource through the bound mixin instance, and
 * clearThreadLocal pops the entry on return. The constructor hook also replaces the field_57861
 * map with a VoidMap.
 */
package net.cynevel.big_shot_lib.mixin.shaders.mixins;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.shaders.ShaderType;

import java.util.HashSet;
import java.util.Map;
import java.util.function.BiFunction;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import net.minecraft.class_10141;
import net.minecraft.class_10799;
import net.minecraft.class_10865;
import net.minecraft.class_10867;
import net.minecraft.class_2960;
import net.cynevel.big_shot_lib.BigShotLib;
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderLoaderType;
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderProgramKey;
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderSourceType;
import net.cynevel.big_shot_lib.api.client.opengl.shaders.mixins.ShaderMixinManager;
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.AlbedoDynamicBuffer;
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.NormalsDynamicBuffer;
import net.cynevel.big_shot_lib.impl.meshes.NeoVertexFormatImpl;
import net.cynevel.big_shot_lib.impl.shaders.mixins.ShaderMixinThreadLocal;
import net.cynevel.big_shot_lib.impl.util.VoidMap;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_10865.class)
public class GlDeviceMixin {
    @Shadow
    @Final
    @Mutable
    private Map<class_10865.class_10154, class_10141> field_57861;

    /**
     * TAIL runs after the constructor's own assignment, so the VoidMap overwrites the map stored
     * there.
     */
    @Inject(method = "<init>(JIZLjava/util/function/BiFunction;Z)V", at = @At("TAIL"))
    private void init(long window, int debugVerbosity, boolean synchronous, BiFunction<class_2960, ShaderType, String> defaultShaderSourceGetter, boolean renderDebugLabels, CallbackInfo ci) {
        field_57861 = new VoidMap<>();
    }

    /**
     * index = 1 selects the String argument of glShaderSource(int, String), so only the text
     * handed to GL changes and the shader handle does not.
     */
    @ModifyArg(method = "method_68379(Lnet/minecraft/class_10865$class_10154;Ljava/util/function/BiFunction;)Lnet/minecraft/class_10141;", at = @At(
            value = "INVOKE",
            target = "Lcom/mojang/blaze3d/opengl/GlStateManager;glShaderSource(ILjava/lang/String;)V",
            remap = false
    ), index = 1)
    private static String compile(String source, @Local(argsOnly = true) class_10865.class_10154 key) {
        // setThreadLocal binds an entry only when some mixin targets the pipeline; without one the
        // source is left as it is. The second half of the pair is the mixin instance.
        Pair<?, ? extends ShaderMixinManager.Instance> bound = ShaderMixinThreadLocal.INSTANCE.get();
        if (bound == null) return source;
        // The switch has no default, which compiles only because VERTEX and FRAGMENT cover every
        // constant of the key's ShaderType.
        ShaderSourceType type = switch (key.comp_3109()) {
            case VERTEX -> ShaderSourceType.VERTEX;
            case FRAGMENT -> ShaderSourceType.FRAGMENT;
        };
        // The returned string replaces the source given to glShaderSource; a FRAGMENT stage's
        // text, for example, goes through apply(FRAGMENT, source) first.
        return bound.getSecond().apply(type, source);
    }

    /**
     * ordinal = 0 fires before the first method_68378 call only, so the key is pushed once per
     * method_68392 call, before any shader is built through it.
     */
    @Inject(method = "method_68392(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Ljava/util/function/BiFunction;)Lnet/minecraft/class_10867;", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_10865;method_68378(Lnet/minecraft/class_2960;Lcom/mojang/blaze3d/shaders/ShaderType;Lnet/minecraft/class_10149;Ljava/util/function/BiFunction;)Lnet/minecraft/class_10141;",
            ordinal = 0
    ))
    private void setThreadLocal(RenderPipeline pipeline, BiFunction<class_2960, ShaderType, String> defaultShaderSourceGetter, CallbackInfoReturnable<class_10867> cir) {
        // The key holds, in order: loader type MINECRAFT, the pipeline location converted by
        // BigShotLib.toNeo, the wrapped vertex format, both the VERTEX and FRAGMENT stages, and
        // two sets of dynamic buffer locations worked out below.
        ShaderMixinThreadLocal.push(new ShaderProgramKey(
                ShaderLoaderType.MINECRAFT,
                BigShotLib.toNeo(pipeline.getLocation()),
                new NeoVertexFormatImpl(pipeline.getVertexFormat()),
                new HashSet<>(CollectionsKt.listOf(ShaderSourceType.VERTEX, ShaderSourceType.FRAGMENT)),
                pipeline == class_10799.field_56828
                        ? new HashSet<>(CollectionsKt.listOf(NormalsDynamicBuffer.INSTANCE.location(), AlbedoDynamicBuffer.INSTANCE.location()))
                        : new HashSet<>(),
                pipeline.getVertexFormatMode().field_27384 > 2
                        && pipeline != class_10799.field_56870
                        && pipeline != class_10799.field_56871
                        ? new HashSet<>()
                        : new HashSet<>(CollectionsKt.listOf(NormalsDynamicBuffer.INSTANCE.location(), AlbedoDynamicBuffer.INSTANCE.location()))
        ));
    }

    /**
     * RETURN matches each normal return of method_68392, so the pushed entry is popped before the
     * method exits; an exception between the two hooks skips the pop.
     */
    @Inject(method = "method_68392(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Ljava/util/function/BiFunction;)Lnet/minecraft/class_10867;", at = @At("RETURN"))
    private void clearThreadLocal(RenderPipeline pipeline, BiFunction<class_2960, ShaderType, String> defaultShaderSourceGetter, CallbackInfoReturnable<class_10867> cir) {
        // A compile on this thread finds the entry only between this pop and the push in
        // setThreadLocal.
        ShaderMixinThreadLocal.pop();
    }
}
