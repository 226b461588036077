/*
 * Lets code read the int field_57842 of a class_10859 by casting that object to this interface.
 */
package net.cynevel.big_shot_lib.mixin;

import net.minecraft.class_10859;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_10859.class)
public interface GlBufferAccessor {
    @Accessor("field_57842")
    int getHandle();
}
