/*
 * Adds lines from BigShotClientEventStorage.debugScreenInfo to the end of the string list returned
 * by class_340's method_1839. Each stored entry pairs a boolean flag with a callback. If the entry
 * is shown, a blank line is added first and then the callback's lines.
 */
package net.cynevel.big_shot_lib.mixin.registration;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_340;
import net.cynevel.big_shot_lib.BigShotClientEventStorage;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_340.class)
public class DebugScreenOverlayMixin {
    /**
     * Shadowed field of the target class; its method_1555() result decides whether unflagged
     * entries appear.
     */
    @Shadow @Final private class_310 field_2079;

    @ModifyReturnValue(method = "method_1839()Ljava/util/List;", at = @At("TAIL"))
    private List<String> getSystemInformation(List<String> list) {
        for (var info : BigShotClientEventStorage.debugScreenInfo) {
            // An entry is shown if its flag is true; otherwise it is shown only when
            // field_2079.method_1555() returns false.
            if (info.getFirst() || !this.field_2079.method_1555()) {
                //noinspection DataFlowIssue
                list.add("");
                // The callback receives list::add, so it may append any number of lines, including
                // none.
                info.getSecond().accept(list::add);
            }
        }

        // The same list object the target method returned is given back, now with the appended
        // lines.
        return list;
    }
}
