// Stand-in for Sodium's GlShader: a compiled GL shader object.
package net.caffeinemc.mods.sodium.client.gl.shader;

import net.minecraft.class_2960;

import org.lwjgl.opengl.GL20;

public class GlShader {
    private final class_2960 name;
    private final int handle;

    public GlShader(ShaderType type, class_2960 name, ShaderParser.ParsedShader parsedShader) {
        this.name = name;
        int handle = GL20.glCreateShader(type.id);
        ShaderWorkarounds.safeShaderSource(handle, parsedShader.src());
        // Unlike Sodium's GlShader, this one does not check the compile status or throw when
        // compilation fails.
        GL20.glCompileShader(handle);
        this.handle = handle;
    }

    public int handle() {
        return handle;
    }

    public class_2960 getName() {
        return name;
    }
}
