// Stand-in for Minecraft's DirectStateAccess (intermediary class_10874): framebuffers made and attached through
// GL 4.5's direct state access, so the bound framebuffer does not change.
package net.minecraft;

import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL45;

public class class_10874 {
    public int createFrameBufferObject() {
        return GL45.glCreateFramebuffers();
    }

    public void bindFrameBufferTextures(int fbo, int colorTexture, int depthTexture) {
        GL45.glNamedFramebufferTexture(fbo, GL30.GL_COLOR_ATTACHMENT0, colorTexture, 0);
        if (depthTexture != 0) {
            GL45.glNamedFramebufferTexture(fbo, GL30.GL_DEPTH_ATTACHMENT, depthTexture, 0);
        }
    }
}
