/*
 * Hooks class_761.method_22710 just before it calls method_62199 with the frame graph, adding a
 * pass named "big_shot_lib:post" to that graph. When the graph later runs that pass, it gathers
 * the camera, the level, several matrices, a frustum test and two fields of class_310's
 * method_1522 result into a RenderEventData. It then turns blending off and hands the data to each
 * onLevelRenderEnd listener in list order.
 */
package net.cynevel.big_shot_lib.mixin.event;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4599;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_9779;
import net.minecraft.class_9909;
import net.minecraft.class_9916;
import net.minecraft.class_9922;
import net.minecraft.class_9960;
import net.cynevel.big_shot_lib.BigShotClientEventStorage;
import net.cynevel.big_shot_lib.api.client.registration.events.RenderEventData;
import net.cynevel.big_shot_lib.api.client.rendering.state.GlFlag;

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
    @Shadow @Final private class_4599 field_20951;

    @Shadow private @Nullable class_638 field_4085;

    @Shadow @Final private class_9960 field_53081;

    @Inject(method = "method_22710(Lnet/minecraft/class_9922;Lnet/minecraft/class_9779;ZLnet/minecraft/class_4184;Lnet/minecraft/class_757;Lorg/joml/Matrix4f;Lorg/joml/Matrix4f;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;method_62199(Lnet/minecraft/class_9909;Lnet/minecraft/class_243;Lnet/minecraft/class_9958;)V"))
    private void renderLevel(class_9922 graphicsResourceAllocator, class_9779 deltaTracker, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, Matrix4f frustumMatrix, Matrix4f projectionMatrix, CallbackInfo ci, @Local class_9909 graph) {
        class_9916 pass = graph.method_61911("big_shot_lib:post");
        // The handle method_61933 returns is stored back into field_53091, so code that reads the
        // field after this point gets the one tied to this pass.
        this.field_53081.field_53091 = pass.method_61933(this.field_53081.field_53091);
        // Runs when the graph executes the pass, not during the injection, using the
        // frustumMatrix, projectionMatrix and camera captured here.
        pass.method_61929(() -> {
            // Checked only when assertions are enabled; otherwise a null field_4085 goes straight
            // into RenderEventData.
            assert this.field_4085 != null;
            // Writes into a new matrix and leaves frustumMatrix as it was; a camera at (10, 64,
            // -5) gives a translation by (-10, -64, 5).
            Matrix4f frustum = frustumMatrix.translate(camera.method_19326().method_46409().mul(-1.0f), new Matrix4f());
            Matrix4f iProj = projectionMatrix.invertPerspective(new Matrix4f());
            // mulLocal multiplies from the left, so the seventh argument is inverse(iProj ×
            // RenderSystem projection × frustumMatrix). The frustum test uses projectionMatrix ×
            // frustum, so it takes positions that still include the camera position.
            var data = new RenderEventData(
                    this.field_20951.method_23000(),
                    camera,
                    this.field_4085,
                    projectionMatrix,
                    iProj,
                    frustum,
                    new Matrix4f(frustumMatrix).mulLocal(iProj.mul(RenderSystem.getProjectionMatrix(), new Matrix4f())).invert(),
                    new FrustumIntersection(projectionMatrix.mul(frustum, new Matrix4f())),
                    class_310.method_1551().method_1522().field_1482,
                    class_310.method_1551().method_1522().field_1481
            );

            // Listeners always start with blending off, whatever the earlier passes left set.
            GlFlag.BLEND.disable();

            BigShotClientEventStorage.onLevelRenderEnd.forEach(event -> event.invoke(data));
        });
    }
}
