/*
 * Gives read access to the static list field_62925 held by class_304.class_11900.
 */
package net.cynevel.big_shot_lib.mixin;

import java.util.List;

import net.minecraft.class_304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_304.class_11900.class)
public interface KeyMappingCategoryAccessor {
    @Accessor("field_62925")
    static List<class_304.class_11900> getSortOrder() {
        // Mixin supplies the real getter body, so this null is never returned.
        return null;
    }
}
