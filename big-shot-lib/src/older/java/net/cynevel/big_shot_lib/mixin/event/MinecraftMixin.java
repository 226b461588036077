/*
 * Forwards two methods of class_310 to listener lists in BigShotClientEventStorage: resizeDisplay
 * passes each listener two values read from field_1689, and setLevel passes the current and
 * incoming level.
 */
package net.cynevel.big_shot_lib.mixin.event;

import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_434;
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
    @Shadow @Final
    private class_276 field_1689;

    @Shadow @Nullable public class_638 field_1687;

    @Inject(method = "resizeDisplay", at = @At("TAIL"))
    private void resizeDisplay(CallbackInfo ci) {
        // Runs at TAIL, so listeners see the values as resizeDisplay left them.
        BigShotClientEventStorage.onWindowResized.forEach(event -> event.invoke(field_1689.field_1482, field_1689.field_1481));
    }

    @Inject(method = "setLevel", at = @At("HEAD"))
    private void setLevel(class_638 level, class_434.class_9678 reason, CallbackInfo ci) {
        // Runs at HEAD, before field_1687 is replaced, so listeners get the previous level
        // (possibly null) then the new one.
        BigShotClientEventStorage.onLevelChanged.forEach(event -> event.invoke(field_1687, level));
    }
}
