/*
 * At the end of the mixed-in method that yields a framebuffer id, checks whether this view's
 * texture is the color texture of either of two render targets. If it is, it binds that
 * framebuffer through the state stack and attaches every registered dynamic buffer at the color
 * attachment points after attachment 0. It then enables all of those attachments as draw buffers
 * and restores the previous binding.
 */
package net.cynevel.big_shot_lib.mixin.util;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.class_10868;
import net.minecraft.class_10874;
import net.minecraft.class_11391;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.cynevel.big_shot_lib.api.client.opengl.state.GlStateStack;
import net.cynevel.big_shot_lib.api.client.opengl.util.OpenGL;
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.DynamicBuffer;
import net.cynevel.big_shot_lib.api.util.buffers.BufferUploader;
import net.cynevel.big_shot_lib.impl.util.DynamicBufferRegistry;

import org.jspecify.annotations.NonNull;
import org.lwjgl.opengl.GL32;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_11391.class)
public abstract class GlTextureViewMixin extends GpuTextureView {
	@Shadow
	public abstract @NonNull class_10868 method_71638();

	public GlTextureViewMixin(GpuTexture texture, int baseMipLevel, int mipLevels) {
		super(texture, baseMipLevel, mipLevels);
	}

	@Inject(method = "method_76597(Lnet/minecraft/class_10874;I)I", at = @At("TAIL"))
	private void createFbo(class_10874 dsa, int id, CallbackInfoReturnable<Integer> cir, @Local(ordinal = 1) int glId) {
		// The color texture is cast to class_10868 so that its method_68427 value can be compared
		// with this view's texture below.
		class_10868 mainFboColor = (class_10868) class_310.method_1551().method_1522().method_30277();
		class_276 itemEntityTarget = null;
		try {
			itemEntityTarget = class_310.method_1551().field_1769.method_29361();
		} catch (NullPointerException e) {
			// the world renderer may not be available yet
		}

		// Because && binds tighter than ||, each target is tested on its own, and a match with
		// either one is enough.
		if (mainFboColor != null && mainFboColor.method_68427() == method_71638().method_68427()
				|| itemEntityTarget != null && ((class_10868) itemEntityTarget.method_30277()).method_68427() == method_71638().method_68427()) {
			// This push is paired with the pop below, so the framebuffer that was bound before is
			// restored after drawBuffers.
			GlStateStack.framebuffer.push(glId);

			List<Integer> buffers = new LinkedList<>();
			int i = GL32.GL_COLOR_ATTACHMENT0;
			buffers.add(i);

			for (DynamicBuffer<?> buffer : DynamicBufferRegistry.buffers) {
				// The pre-increment keeps attachment 0 for the original color output; with two
				// registered buffers, the array becomes COLOR_ATTACHMENT0, +1, +2.
				int point = ++i;
				buffers.add(point);

				// Each buffer is resized to the level-0 size before it is attached, so that it
				// matches the framebuffer's dimensions.
				buffer.resize(getWidth(0), getHeight(0), BufferUploader::uploadNull);
				buffer.attachToFramebuffer(point);
			}

			OpenGL.INSTANCE.drawBuffers(buffers.stream().mapToInt(k -> k).toArray());

			GlStateStack.framebuffer.pop();
		}
	}

	/**
	 * Exposes the texture through the shadowed method_71638.
	 */
	@Shadow
	public @NonNull GpuTexture texture() {
		return method_71638();
	}
}
