// Stand-in for blaze3d's VertexFormatElement: one vertex attribute (type and component count).
package com.mojang.blaze3d.vertex;

import org.lwjgl.opengl.GL11;

/**
 * The constants are built directly, with none of the game's registration, which rejects a
 * duplicate id.
 */
public record VertexFormatElement(int id, int index, Type type, int count) {
    public static final VertexFormatElement POSITION = new VertexFormatElement(0, 0, Type.FLOAT, 3);
    public static final VertexFormatElement COLOR = new VertexFormatElement(1, 0, Type.UBYTE, 4);
    public static final VertexFormatElement UV0 = new VertexFormatElement(2, 0, Type.FLOAT, 2);
    public static final VertexFormatElement UV1 = new VertexFormatElement(3, 1, Type.SHORT, 2);
    public static final VertexFormatElement UV2 = new VertexFormatElement(4, 2, Type.SHORT, 2);
    public static final VertexFormatElement NORMAL = new VertexFormatElement(5, 0, Type.BYTE, 3);

    public int byteSize() {
        return type.size() * count;
    }

    public enum Type {
        FLOAT(4, GL11.GL_FLOAT),
        UBYTE(1, GL11.GL_UNSIGNED_BYTE),
        SHORT(2, GL11.GL_SHORT),
        BYTE(1, GL11.GL_BYTE);

        private final int size;
        private final int glType;

        Type(int size, int glType) {
            this.size = size;
            this.glType = glType;
        }

        public int size() {
            return size;
        }

        public int glType() {
            return glType;
        }
    }
}
