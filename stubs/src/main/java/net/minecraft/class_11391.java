// Stand-in for Minecraft's GlTextureView (intermediary class_11391): a view of a GlTexture with cached FBOs.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL30;

public class class_11391 extends GpuTextureView {
    private final class_10868 glTexture;
    private final Map<Integer, Integer> fbos = new HashMap<>();

    public class_11391(class_10868 texture, int baseMipLevel, int mipLevels) {
        super(texture, baseMipLevel, mipLevels);
        this.glTexture = texture;
    }

    public class_10868 method_71638() {
        return glTexture;
    }

    @Override
    public GpuTexture texture() {
        return method_71638();
    }

    public int getFbo(class_10874 dsa, @Nullable GpuTexture depth) {
        int depthId = depth == null ? 0 : ((class_10868) depth).method_68427();
        return fbos.computeIfAbsent(depthId, id -> method_76597(dsa, id));
    }

    int method_76597(class_10874 dsa, int depthId) {
        int fbo = dsa.createFrameBufferObject();
        dsa.bindFrameBufferTextures(fbo, method_71638().method_68427(), depthId);
        return fbo;
    }

    @Override
    public void close() {
        for (int fbo : fbos.values()) {
            GL30.glDeleteFramebuffers(fbo);
        }
        fbos.clear();
    }
}
