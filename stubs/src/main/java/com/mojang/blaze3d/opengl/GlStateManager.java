// Stand-in for blaze3d's GlStateManager: cached GL state changes.
package com.mojang.blaze3d.opengl;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;

public final class GlStateManager {
    private static boolean blend;

    /**
     * The blend methods here make no render-thread check, which the game's GlStateManager makes.
     */
    public static void _enableBlend() {
        if (!blend) {
            blend = true;
            GL11.glEnable(GL11.GL_BLEND);
        }
    }

    public static void _disableBlend() {
        if (blend) {
            blend = false;
            GL11.glDisable(GL11.GL_BLEND);
        }
    }

    public static void glShaderSource(int shader, String source) {
        GL20.glShaderSource(shader, source);
    }

    public static void _glBindFramebuffer(int target, int fbo) {
        GL30.glBindFramebuffer(target, fbo);
    }
}
