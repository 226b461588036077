// Stand-in for blaze3d's GpuBuffer: a GPU buffer with usage flags and a size.
package com.mojang.blaze3d.buffers;

public abstract class GpuBuffer {
    private final int usage;
    private final int size;

    public GpuBuffer(int usage, int size) {
        this.usage = usage;
        this.size = size;
    }

    public int size() {
        return size;
    }
}
