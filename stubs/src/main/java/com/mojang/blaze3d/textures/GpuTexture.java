// Stand-in for blaze3d's GpuTexture: a labelled texture with a format, size and mip levels.
package com.mojang.blaze3d.textures;

public abstract class GpuTexture {
    private final String label;
    private final TextureFormat format;
    private final int width;
    private final int height;
    private final int mipLevels;

    public GpuTexture(String label, TextureFormat format, int width, int height, int mipLevels) {
        this.label = label;
        this.format = format;
        this.width = width;
        this.height = height;
        this.mipLevels = mipLevels;
    }

    public TextureFormat getFormat() {
        return format;
    }

    public int getWidth(int mip) {
        return Math.max(1, width >> mip);
    }

    public int getHeight(int mip) {
        return Math.max(1, height >> mip);
    }

    public abstract void close();
}
