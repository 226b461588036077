// Stand-in for Minecraft's GlTexture (intermediary class_10868): a real GL 2D texture.
package net.minecraft;

import com.mojang.blaze3d.opengl.GlConst;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.TextureFormat;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class class_10868 extends GpuTexture {
    private final int glId;
    private boolean closed;

    public class_10868(String label, TextureFormat format, int width, int height, int mipLevels) {
        super(label, format, width, height, mipLevels);
        int previous = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        this.glId = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glId);
        // Only mip level 0 gets storage here, whatever mipLevels says; Minecraft's device
        // allocates every level.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GlConst.toGlInternalId(format), width, height, 0,
                GlConst.toGlExternalId(format), GlConst.toGlType(format), (ByteBuffer) null);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, previous);
    }

    public int method_68427() {
        return glId;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            GL11.glDeleteTextures(glId);
        }
    }
}
