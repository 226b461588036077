/*
 * Notifies every onChunkChanged listener from method_60440 just before it calls method_12226(Z) on
 * the class_2818 local. Listeners get the level field, the chunk and null.
 */
package net.cynevel.big_shot_lib.mixin.fabric.event;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2818;
import net.minecraft.class_3193;
import net.minecraft.class_3218;
import net.minecraft.class_3898;
import net.cynevel.big_shot_lib.BigShotCommonEventStorage;
import net.cynevel.big_shot_lib.api.registration.events.ChunkChangedEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3898.class)
public class ChunkMapMixin {
    @Shadow @Final class_3218 field_17214;

    @Inject(method = "method_60440(Lnet/minecraft/class_3193;Ljava/util/concurrent/CompletableFuture;J)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2818;method_12226(Z)V"))
    private void scheduleUnload(class_3193 chunkHolder, CompletableFuture<?> serializationFuture, long delay, CallbackInfo ci, @Local class_2818 chunk) {
        // This hook fills the first two arguments and leaves the third null, while
        // ChunkStatusTasksMixin does the reverse, so listeners can tell the two sources apart by
        // which arguments are null.
        for (ChunkChangedEvent event : BigShotCommonEventStorage.onChunkChanged) {
            event.invoke(this.field_17214, chunk, null);
        }
    }
}
