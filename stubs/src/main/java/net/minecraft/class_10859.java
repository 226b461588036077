// Stand-in for Minecraft's GlBuffer (intermediary class_10859): a real GL buffer object.
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBuffer;

import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL31;

public class class_10859 extends GpuBuffer {
    protected final int field_57842;

    public class_10859(int usage, int size) {
        super(usage, size);
        this.field_57842 = GL15.glGenBuffers();
        GL15.glBindBuffer(GL31.GL_UNIFORM_BUFFER, field_57842);
        // Usage flags are ignored here; Minecraft maps them to GL usage.
        GL15.glBufferData(GL31.GL_UNIFORM_BUFFER, size, GL15.GL_DYNAMIC_DRAW);
        GL15.glBindBuffer(GL31.GL_UNIFORM_BUFFER, 0);
    }
}
