/*
 * Wraps shader compilation on class_10865 so each stage's source can be rewritten. method_68392
 * pushes a ShaderProgramKey onto ShaderMixinThreadLocal before its first method_68378 call and
 * pops it on return. In between, compile runs method_68379's source through the pushed instance
 * before glShaderSource gets it. The constructor hook swaps the device's map for a VoidMap.
 */
package net.cynevel.big_shot_lib.mixin.shaders.mixins;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.shaders.ShaderType;

import java.util.HashSet;
import java.util.Map;
import java.util.function.BiFunction;

import kotlin.collections.CollectionsKt;

import net.minecraft.class_10141;
import net.minecraft.class_10799;
import net.minecraft.class_10865;
import net.minecraft.class_10867;
import net.minecraft.class_2960;
import net.cynevel.big_shot_lib.BigShotLib;
import net.cynevel.big_shot_lib.api.client.rendering.buffers.AlbedoDynamicBuffer;
import net.cynevel.big_shot_lib.api.client.rendering.buffers.NormalsDynamicBuffer;
import net.cynevel.big_shot_lib.api.client.rendering.shaders.ShaderLoaderType;
import net.cynevel.big_shot_lib.api.client.rendering.shaders.ShaderProgramKey;
import net.cynevel.big_shot_lib.api.client.rendering.shaders.ShaderSourceType;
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
    @Shadow @Final @Mutable private Map<class_10865.class_10154, class_10141> field_57861;

    @Inject(method = "<init>(JIZLjava/util/function/BiFunction;Z)V", at = @At("TAIL"))
    private void init(long window, int debugVerbosity, boolean synchronous, BiFunction<class_2960, ShaderType, String> defaultShaderSource, boolean renderDebugLabels, CallbackInfo ci) {
        // At TAIL this overwrites the map the constructor itself assigned.
        this.field_57861 = new VoidMap<>();
    }

    @ModifyArg(method = "method_68379(Lnet/minecraft/class_10865$class_10154;Ljava/util/function/BiFunction;)Lnet/minecraft/class_10141;", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/opengl/GlStateManager;glShaderSource(ILjava/lang/String;)V", remap = false), index = 1)
    private static String compile(String code, @Local(argsOnly = true) class_10865.class_10154 key) {
        // The value read here is whatever setThreadLocal last pushed on the current thread.
        var instance = ShaderMixinThreadLocal.INSTANCE.get();
        // The enum switch expression covers only VERTEX and FRAGMENT and has no default, so any
        // other constant fails with an error at run time.
        ShaderSourceType type = switch (key.comp_3109()) {
            case VERTEX -> ShaderSourceType.VERTEX;
            case FRAGMENT -> ShaderSourceType.FRAGMENT;
        };

        return instance.apply(type, code);
    }

    /**
     * ordinal = 0 ties the push to the first method_68378 call, so it happens once per pipeline,
     * before any stage is compiled.
     */
    @Inject(method = "method_68392(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Ljava/util/function/BiFunction;)Lnet/minecraft/class_10867;", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_10865;method_68378(Lnet/minecraft/class_2960;Lcom/mojang/blaze3d/shaders/ShaderType;Lnet/minecraft/class_10149;Ljava/util/function/BiFunction;)Lnet/minecraft/class_10141;", ordinal = 0))
    private void setThreadLocal(RenderPipeline pipeline, BiFunction<class_2960, ShaderType, String> shaderSource, CallbackInfoReturnable<class_10867> cir) {
        // Stages are always vertex and fragment. The fifth set holds the normals and albedo buffer
        // locations only for field_56828. The sixth holds them when field_27384 is at most 2 or
        // the pipeline is field_56870 or field_56871; a value of 3 on any other pipeline gives an
        // empty set.
        ShaderMixinThreadLocal.push(new ShaderProgramKey(
                ShaderLoaderType.MINECRAFT, BigShotLib.toNeo(pipeline.getLocation()),
                new NeoVertexFormatImpl(pipeline.getVertexFormat()),
                new HashSet<>(CollectionsKt.listOf(ShaderSourceType.VERTEX, ShaderSourceType.FRAGMENT)),
                pipeline == class_10799.field_56828 ? new HashSet<>(CollectionsKt.listOf(NormalsDynamicBuffer.INSTANCE.location(), AlbedoDynamicBuffer.INSTANCE.location())) : new HashSet<>(),
                (pipeline.getVertexFormatMode().field_27384 <= 2 || pipeline == class_10799.field_56870 || pipeline == class_10799.field_56871) ? new HashSet<>(CollectionsKt.listOf(NormalsDynamicBuffer.INSTANCE.location(), AlbedoDynamicBuffer.INSTANCE.location())) : new HashSet<>()
        ));
    }

    /**
     * RETURN points fire only on normal returns, so the push and pop pair up when method_68392
     * completes normally.
     */
    @Inject(method = "method_68392(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Ljava/util/function/BiFunction;)Lnet/minecraft/class_10867;", at = @At("RETURN"))
    private void clearThreadLocal(RenderPipeline pipeline, BiFunction<class_2960, ShaderType, String> shaderSource, CallbackInfoReturnable<class_10867> cir) {
        ShaderMixinThreadLocal.pop();
    }
}
