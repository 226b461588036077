// Stand-in for blaze3d's GpuTextureView: a mip range of a GpuTexture.
package com.mojang.blaze3d.textures;

public abstract class GpuTextureView {
    private final GpuTexture texture;
    private final int baseMipLevel;
    private final int mipLevels;

    protected GpuTextureView(GpuTexture texture, int baseMipLevel, int mipLevels) {
        this.texture = texture;
        this.baseMipLevel = baseMipLevel;
        this.mipLevels = mipLevels;
    }

    public GpuTexture texture() {
        return texture;
    }

    public int baseMipLevel() {
        return baseMipLevel;
    }

    public int getWidth(int mip) {
        return texture.getWidth(baseMipLevel + mip);
    }

    public int getHeight(int mip) {
        return texture.getHeight(baseMipLevel + mip);
    }

    public abstract void close();
}
