// Stand-in for Sodium's ShaderWorkarounds: uploads shader source.
package net.caffeinemc.mods.sodium.client.gl.shader;

import org.lwjgl.opengl.GL20;

public final class ShaderWorkarounds {
    public static void safeShaderSource(int glId, CharSequence source) {
        GL20.glShaderSource(glId, source);
    }
}
