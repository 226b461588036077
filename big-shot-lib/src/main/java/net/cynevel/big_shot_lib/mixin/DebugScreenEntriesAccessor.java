/*
 * Exposes the static method_72763 of class_11631, taking a class_2960 and a class_11632 and
 * returning a class_2960, as a static call.
 */
package net.cynevel.big_shot_lib.mixin;

import net.minecraft.class_11631;
import net.minecraft.class_11632;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_11631.class)
public interface DebugScreenEntriesAccessor {
    @Invoker("method_72763")
    static class_2960 register(class_2960 name, class_11632 entry) {
        // Mixin replaces this body with the real call, so this null is never returned.
        return null;
    }
}
