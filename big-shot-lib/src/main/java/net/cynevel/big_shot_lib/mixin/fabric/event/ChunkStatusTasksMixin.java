/*
 * Reports a class_2818 to onChunkChanged listeners from the static class_9310.method_60553, just
 * before it calls method_31713() on that chunk. Listeners get null, null and the chunk, the
 * reverse pattern of ChunkMapMixin's call, which fills the first two slots and leaves the third
 * null.
 */
package net.cynevel.big_shot_lib.mixin.fabric.event;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_2791;
import net.minecraft.class_2818;
import net.minecraft.class_9310;
import net.minecraft.class_9312;
import net.minecraft.class_9761;
import net.cynevel.big_shot_lib.BigShotCommonEventStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9310.class)
public class ChunkStatusTasksMixin {
    /**
     * The chunk comes from the class_2818 local in scope at the method_31713 call, not from the
     * class_2791 parameter, and the hook does not change the method's return value.
     */
    @Inject(method = "method_60553(Lnet/minecraft/class_2791;Lnet/minecraft/class_9312;Lnet/minecraft/class_9761;)Lnet/minecraft/class_2791;", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2818;method_31713()V"))
    private static void registerAllBlockEntitiesAfterLevelLoad(class_2791 chunkAccess, class_9312 worldGenContext, class_9761 generationChunkHolder, CallbackInfoReturnable<class_2791> cir, @Local class_2818 chunk) {
        // With the level slot null, listeners cannot take the level from this call.
        BigShotCommonEventStorage.onChunkChanged.forEach(event -> event.invoke(null, null, chunk));
    }
}
