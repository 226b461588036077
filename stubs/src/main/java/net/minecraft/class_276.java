// Stand-in for Minecraft's RenderTarget (intermediary class_276): color (and optional depth) textures plus sizes.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

public abstract class class_276 {
    public int field_1482;
    public int field_1481;
    public int field_1480;
    public int field_1477;
    protected class_10868 colorTexture;
    protected class_10868 depthTexture;
    protected class_11391 colorTextureView;
    private final boolean useDepth;

    public class_276(boolean useDepth) {
        this.useDepth = useDepth;
    }

    public GpuTexture method_30277() {
        return colorTexture;
    }

    public GpuTexture method_30278() {
        return depthTexture;
    }

    public GpuTextureView method_71639() {
        return colorTextureView;
    }

    public void method_1234(int w, int h) {
        method_1238();
        colorTexture = new class_10868("Color", TextureFormat.RGBA8, w, h, 1);
        if (useDepth) {
            // No view is made for the depth texture here, unlike Minecraft, which keeps one beside
            // the color view.
            depthTexture = new class_10868("Depth", TextureFormat.DEPTH32, w, h, 1);
        }
        colorTextureView = new class_11391(colorTexture, 0, 1);
        field_1482 = w;
        field_1481 = h;
        field_1480 = w;
        field_1477 = h;
    }

    public void method_1238() {
        if (colorTextureView != null) {
            colorTextureView.close();
            colorTextureView = null;
        }
        if (colorTexture != null) {
            colorTexture.close();
            colorTexture = null;
        }
        if (depthTexture != null) {
            depthTexture.close();
            depthTexture = null;
        }
    }
}
