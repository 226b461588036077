/*
 * Runs every task waiting in BigShotLib.renderThreadQueue inside RenderSystem.flipFrame, just
 * before its call to class_289.method_60828, so the tasks run on whatever thread flips the frame.
 */
package net.cynevel.big_shot_lib.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_10219;
import net.minecraft.class_1041;
import net.cynevel.big_shot_lib.BigShotLib;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderSystem.class)
public class RenderSystemMixin {
    @Inject(method = "flipFrame(Lnet/minecraft/class_1041;Lnet/minecraft/class_10219;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_289;method_60828()V"))
    private static void flipFrame(class_1041 window, class_10219 frameCapture, CallbackInfo ci) {
        // The loop runs until the queue is empty, so a task that queues another task gets that one
        // run in the same frame rather than the next.
        while (!BigShotLib.renderThreadQueue.isEmpty()) {
            BigShotLib.renderThreadQueue.poll().run();
        }
    }
}
