// Stand-in for blaze3d's RenderSystem: global render state and the frame flip.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import net.minecraft.class_10219;
import net.minecraft.class_10865;
import net.minecraft.class_1041;
import net.minecraft.class_289;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public final class RenderSystem {
    @Nullable
    private static GpuBufferSlice shaderFog;
    private static Matrix4f projectionMatrix = new Matrix4f();
    private static class_10865 device;

    @Nullable
    public static GpuBufferSlice getShaderFog() {
        return shaderFog;
    }

    public static void setShaderFog(GpuBufferSlice fog) {
        shaderFog = fog;
    }

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    public static void setProjectionMatrix(Matrix4f matrix) {
        projectionMatrix = matrix;
    }

    public static class_10865 getDevice() {
        return device;
    }

    public static void setDevice(class_10865 newDevice) {
        device = newDevice;
    }

    /**
     * In this stub the capture argument is ignored and GLFW events are not polled, both of which
     * the game's flipFrame does.
     */
    public static void flipFrame(class_1041 window, @Nullable class_10219 capture) {
        class_289.method_1348().method_60828();
        GLFW.glfwSwapBuffers(window.method_4490());
    }
}
