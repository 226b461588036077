/*
 * After GlStateManager's _enableBlend and _disableBlend finish, each hook compares the framebuffer
 * id from GlStateStack's query with the GL id of class_310.method_1551().method_1522(). Only on a
 * match does it pass the change on to DynamicBufferRegistry.
 */
package net.cynevel.big_shot_lib.mixin.buffers;

import com.mojang.blaze3d.opengl.GlStateManager;

import net.minecraft.class_310;
import net.cynevel.big_shot_lib.BigShotLib;
import net.cynevel.big_shot_lib.api.client.rendering.buffers.DynamicBufferRegistry;
import net.cynevel.big_shot_lib.api.client.rendering.state.GlStateStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GlStateManager.class, remap = false)
public class GlStateManagerMixin {
    /**
     * TAIL runs after the GL blend state has already changed.
     */
    @Inject(method = "_enableBlend()V", at = @At("TAIL"))
    private static void enableBlend(CallbackInfo ci) {
        // With any other framebuffer bound, the registry is left untouched.
        if (GlStateStack.framebuffer.query.get() == BigShotLib.glId(class_310.method_1551().method_1522())) {
            DynamicBufferRegistry.enableBlend();
        }
    }

    @Inject(method = "_disableBlend()V", at = @At("TAIL"))
    private static void disableBlend(CallbackInfo ci) {
        if (GlStateStack.framebuffer.query.get() == BigShotLib.glId(class_310.method_1551().method_1522())) {
            DynamicBufferRegistry.disableBlend();
        }
    }
}
