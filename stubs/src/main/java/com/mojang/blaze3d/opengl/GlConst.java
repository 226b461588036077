// Stand-in for blaze3d's GlConst: maps texture formats to GL enums.
package com.mojang.blaze3d.opengl;

import com.mojang.blaze3d.textures.TextureFormat;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL30;

public final class GlConst {
    public static int toGlInternalId(TextureFormat format) {
        return switch (format) {
            case RGBA8 -> GL11.GL_RGBA8;
            case RED8 -> GL30.GL_R8;
            case DEPTH32 -> GL14.GL_DEPTH_COMPONENT32;
        };
    }

    public static int toGlExternalId(TextureFormat format) {
        return switch (format) {
            case RGBA8 -> GL11.GL_RGBA;
            case RED8 -> GL11.GL_RED;
            case DEPTH32 -> GL11.GL_DEPTH_COMPONENT;
        };
    }

    public static int toGlType(TextureFormat format) {
        return switch (format) {
            case RGBA8, RED8 -> GL11.GL_UNSIGNED_BYTE;
            case DEPTH32 -> GL11.GL_FLOAT;
        };
    }
}
