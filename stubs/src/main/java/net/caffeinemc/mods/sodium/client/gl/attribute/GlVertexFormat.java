// Stand-in for Sodium's GlVertexFormat: the attributes of a vertex format keyed by attribute.
package net.caffeinemc.mods.sodium.client.gl.attribute;

import java.util.LinkedHashMap;
import java.util.Map;

import net.caffeinemc.mods.sodium.client.render.vertex.VertexFormatAttribute;

import org.lwjgl.opengl.GL11;

public class GlVertexFormat {
    private final Map<VertexFormatAttribute, GlVertexAttribute> attributesKeyed;

    public GlVertexFormat(Map<VertexFormatAttribute, Integer> offsets, int stride) {
        this.attributesKeyed = new LinkedHashMap<>();
        for (Map.Entry<VertexFormatAttribute, Integer> entry : offsets.entrySet()) {
            VertexFormatAttribute attribute = entry.getKey();
            attributesKeyed.put(attribute, new GlVertexAttribute(attribute.format(), attribute.count() * bytes(attribute.format()),
                    attribute.count(), attribute.normalized(), entry.getValue(), stride, attribute.intType()));
        }
    }

    private static int bytes(int glFormat) {
        return switch (glFormat) {
            case GL11.GL_FLOAT -> 4;
            case GL11.GL_UNSIGNED_BYTE, GL11.GL_BYTE -> 1;
            case GL11.GL_SHORT, GL11.GL_UNSIGNED_SHORT -> 2;
            default -> throw new IllegalArgumentException("Unsupported attribute format " + glFormat);
        };
    }
}
