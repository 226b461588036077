/*
 * Runs the onFrameStart listeners at the head and the onFrameEnd listeners at the tail of
 * class_757.method_3188, so both lists run once around each call of that method.
 */
package net.cynevel.big_shot_lib.mixin.event;

import net.minecraft.class_757;
import net.minecraft.class_9779;
import net.cynevel.big_shot_lib.BigShotClientEventStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {
    @Inject(method = "method_3188(Lnet/minecraft/class_9779;)V", at = @At("HEAD"))
    private void renderLevelHead(class_9779 deltaTracker, CallbackInfo ci) {
        // Listeners run in list order before any of method_3188's own code.
        BigShotClientEventStorage.onFrameStart.forEach(Runnable::run);
    }

    /**
     * TAIL fires only before the last return, so an earlier return or an exception in method_3188
     * skips onFrameEnd for that call.
     */
    @Inject(method = "method_3188(Lnet/minecraft/class_9779;)V", at = @At("TAIL"))
    private void renderLevelTail(class_9779 deltaTracker, CallbackInfo ci) {
        BigShotClientEventStorage.onFrameEnd.forEach(Runnable::run);
    }
}
