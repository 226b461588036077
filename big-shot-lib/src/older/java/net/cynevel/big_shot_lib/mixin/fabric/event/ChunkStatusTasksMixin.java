/*
 * Notifies every onChunkChanged listener from the static method_60553 just before it calls
 * method_31713 on its class_2818 local. Listeners get null, null and that chunk.
 */
package net.cynevel.big_shot_lib.mixin.fabric.event;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_2791;
import net.minecraft.class_2818;
import net.minecraft.class_9310;
import net.minecraft.class_9312;
import net.minecraft.class_9761;
import net.cynevel.big_shot_lib.BigShotCommonEventStorage;
import net.cynevel.big_shot_lib.api.registration.events.ChunkChangedEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9310.class)
public class ChunkStatusTasksMixin {
    /**
     * The return value is never changed or cancelled, so method_60553 returns what it would have
     * anyway.
     */
    @Inject(method = "method_60553(Lnet/minecraft/class_2791;Lnet/minecraft/class_9312;Lnet/minecraft/class_9761;)Lnet/minecraft/class_2791;", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2818;method_31713()V"))
    private static void registerAllBlockEntitiesAfterLevelLoad(class_2791 chunk, class_9312 worldGenContext, class_9761 generationchunkholder, CallbackInfoReturnable<class_2791> cir, @Local class_2818 levelChunk) {
        for (ChunkChangedEvent event : BigShotCommonEventStorage.onChunkChanged) {
            // Only the third argument is set; no level is passed from here.
            event.invoke(null, null, levelChunk);
        }
    }
}
