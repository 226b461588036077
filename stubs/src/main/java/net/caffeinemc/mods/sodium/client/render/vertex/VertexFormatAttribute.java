// Stand-in for Sodium's VertexFormatAttribute: a named attribute's GL format and component count.
package net.caffeinemc.mods.sodium.client.render.vertex;

public record VertexFormatAttribute(String name, int format, int count, boolean normalized, boolean intType) {
}
