// Stand-in for blaze3d's ShaderType: vertex or fragment stage.
package com.mojang.blaze3d.shaders;

import org.lwjgl.opengl.GL20;

public enum ShaderType {
    VERTEX(GL20.GL_VERTEX_SHADER),
    FRAGMENT(GL20.GL_FRAGMENT_SHADER);

    private final int glType;

    ShaderType(int glType) {
        this.glType = glType;
    }

    public int glType() {
        return glType;
    }
}
