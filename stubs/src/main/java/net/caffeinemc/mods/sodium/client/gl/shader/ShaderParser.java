// Stand-in for Sodium's ShaderParser: only its parsed-shader result type.
package net.caffeinemc.mods.sodium.client.gl.shader;

public final class ShaderParser {
    public record ParsedShader(String src) {
    }
}
