/*
 * Sends two kinds of client events from class_310 to BigShotClientEventStorage. After method_15993
 * finishes, onWindowResized listeners get field_1482 and field_1481 of the shadowed field_1689. At
 * the start of method_1481, onLevelChanged listeners get the current field_1687 and the incoming
 * class_638.
 */
package net.cynevel.big_shot_lib.mixin.event;

import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.cynevel.big_shot_lib.BigShotClientEventStorage;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftMixin {
    /**
     * Shadowed so the resize hook can read its field_1482 and field_1481.
     */
    @Shadow
    @Final
    private class_276 field_1689;
    @Shadow
    @Nullable
    public class_638 field_1687;

    /**
     * At TAIL the values read from field_1689 are the ones present once method_15993 has finished.
     */
    @Inject(method = "method_15993()V", at = @At("TAIL"))
    private void resizeDisplay(CallbackInfo ci) {
        BigShotClientEventStorage.onWindowResized.forEach(event -> event.invoke(field_1689.field_1482, field_1689.field_1481));
    }

    /**
     * At HEAD, field_1687 still holds its value from before the call, which may be null, and
     * listeners get it as the first argument next to the new level.
     */
    @Inject(method = "method_1481(Lnet/minecraft/class_638;)V", at = @At("HEAD"))
    private void setLevel(class_638 level, CallbackInfo ci) {
        BigShotClientEventStorage.onLevelChanged.forEach(event -> event.invoke(field_1687, level));
    }
}
