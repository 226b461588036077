/*
 * Forwards blend enable and disable calls to DynamicBufferRegistry, but only while the framebuffer
 * that GlStateStack reports as bound has the GL id that BigShotLib.glId gives for
 * class_310.method_1551().method_1522(). Both hooks run at TAIL, after GlStateManager has made its
 * own change, so the registry follows what was actually set.
 */
package net.cynevel.big_shot_lib.mixin.buffers;

import com.mojang.blaze3d.opengl.GlStateManager;

import net.minecraft.class_310;
import net.cynevel.big_shot_lib.BigShotLib;
import net.cynevel.big_shot_lib.api.client.opengl.state.GlStateStack;
import net.cynevel.big_shot_lib.impl.util.DynamicBufferRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GlStateManager.class, remap = false)
public class GlStateManagerMixin {
    @Inject(method = "_enableBlend()V", at = @At("TAIL"))
    private static void enableBlend(CallbackInfo ci) {
        // The bound id is compared with the main target's id each time, so blend changes made
        // while another framebuffer is bound leave the registry as it was.
        if (GlStateStack.framebuffer.query.get() == BigShotLib.glId(class_310.method_1551().method_1522())) {
            DynamicBufferRegistry.enableBlend();
        }
    }

    @Inject(method = "_disableBlend()V", at = @At("TAIL"))
    private static void disableBlend(CallbackInfo ci) {
        // This is the same framebuffer check as in enableBlend, so enable and disable are tracked
        // for the same target only.
        if (GlStateStack.framebuffer.query.get() == BigShotLib.glId(class_310.method_1551().method_1522())) {
            DynamicBufferRegistry.disableBlend();
        }
    }
}
