package net.cynevel.big_shot_lib.mixin.util;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.stream.IntStream;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_9801;
import net.cynevel.big_shot_lib.api.client.opengl.util.OpenGL;
import net.cynevel.big_shot_lib.impl.util.DynamicBufferRegistry;

import org.lwjgl.opengl.GL30;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4597.class_4598.class)
public class MultiBufferSourceBufferSourceMixin {
    /**
     * Wraps the mesh draw inside method_60893 so the draw-buffer set can be changed around that
     * one call.
     */
    @WrapOperation(method = "method_60893(Lnet/minecraft/class_1921;Lnet/minecraft/class_287;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1921;method_60895(Lnet/minecraft/class_9801;)V"))
    private static void renderShadowHead(class_1921 instance, class_9801 meshData, Operation<Void> original) {
        // Compared by reference, so only the exact instance returned for this texture takes the
        // shadow path.
        if (instance == class_1921.method_24469(class_2960.method_60656("textures/misc/shadow.png"))) {
            // Shadows draw only into the first color attachment, then every dynamic buffer is re-enabled
            OpenGL.INSTANCE.drawBuffers(new int[]{GL30.GL_COLOR_ATTACHMENT0});
            original.call(instance, meshData);
            // The end is exclusive, so this enables attachment 0 plus one per dynamic buffer; with
            // two buffers it gives GL_COLOR_ATTACHMENT0, 1 and 2.
            OpenGL.INSTANCE.drawBuffers(IntStream.range(GL30.GL_COLOR_ATTACHMENT0, GL30.GL_COLOR_ATTACHMENT0 + 1 + DynamicBufferRegistry.buffers.size()).toArray());
        } else {
            original.call(instance, meshData);
        }
    }
}
