// Stand-in for Sodium's GlVertexAttribute: an attribute laid out in a vertex buffer.
package net.caffeinemc.mods.sodium.client.gl.attribute;

public record GlVertexAttribute(int format, int size, int count, boolean normalized, int pointer, int stride, boolean intType) {
}
