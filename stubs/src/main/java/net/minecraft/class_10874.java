// Stand-in for Minecraft's DirectStateAccess (intermediary class_10874): framebuffer creation and attachment.
package net.minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class class_10874 {
    public int createFrameBufferObject() {
        return GL30.glGenFramebuffers();
    }

    public void bindFrameBufferTextures(int fbo, int colorTexture, int depthTexture) {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, fbo);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, colorTexture, 0);
        if (depthTexture != 0) {
            GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL11.GL_TEXTURE_2D, depthTexture, 0);
        }
    }
}
