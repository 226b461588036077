/*
 * Fires a PostProcessEvent from inside the target's renderLevel, just before its renderDebug call,
 * with a RenderData built from the camera, both matrices, a derived frustum, the two shadowed
 * fields and two values read through class_310.method_1551().method_1522(). The handler only reads
 * this state and does not change the render flow.
 */
package net.cynevel.big_shot_lib.mixin.event;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4599;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;
import net.minecraft.class_9779;
import net.cynevel.big_shot_lib.api.event.PostProcessEvent;
import net.cynevel.big_shot_lib.api.event.RenderData;

import org.jetbrains.annotations.Nullable;
import org.joml.FrustumIntersection;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class LevelRendererMixin {
    /**
     * The shadow binds by name to the target's field, so renaming it breaks the mixin;
     * method_23000 on it supplies the first RenderData argument each frame.
     */
    @Shadow @Final private class_4599 field_20951;

    /**
     * Nullable in the target, and passed unchanged into RenderData.
     */
    @Shadow @Nullable private class_638 field_4085;

    /**
     * Runs before each renderDebug call; parameters after the target's own must match
     * renderLevel's signature and end in CallbackInfo, or injection fails.
     */
    @Inject(
            method = "renderLevel",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/LevelRenderer;renderDebug(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;Lnet/minecraft/client/Camera;)V"
            )
    )
    private void renderLevel(class_9779 deltaTracker, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightTexture, Matrix4f cullingFrustumMatrix, Matrix4f projectionMatrix, CallbackInfo ci) {
        // Assertions are off by default in the JVM, so a null field_4085 then reaches RenderData
        // unchecked.
        assert this.field_4085 != null;
        // The frustum multiplies the projection by the culling matrix shifted by the negated
        // camera position, so it tests world-space coordinates. The shift and the product go into
        // new Matrix4f objects, leaving cullingFrustumMatrix and projectionMatrix as passed.
        PostProcessEvent.Companion.invoke(new RenderData(
                this.field_20951.method_23000(),
                camera,
                this.field_4085,
                projectionMatrix,
                cullingFrustumMatrix,
                new FrustumIntersection(projectionMatrix.mul(cullingFrustumMatrix.translate(camera.method_19326().method_46409().mul(-1.0F), new Matrix4f()), new Matrix4f())),
                class_310.method_1551().method_1522().field_1482,
                class_310.method_1551().method_1522().field_1481
        ));
    }
}
