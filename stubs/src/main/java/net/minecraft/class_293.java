// Stand-in for Minecraft's VertexFormat (intermediary class_293): named elements, offsets and stride.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormatElement;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public final class class_293 {
    private final List<VertexFormatElement> elements;
    private final int[] offsets;
    private final int stride;

    private class_293(List<VertexFormatElement> elements) {
        this.elements = List.copyOf(elements);
        this.offsets = new int[elements.size()];
        int offset = 0;
        for (int i = 0; i < elements.size(); i++) {
            offsets[i] = offset;
            offset += elements.get(i).byteSize();
        }
        this.stride = offset;
    }

    public static Builder method_60833() {
        return new Builder();
    }

    public List<VertexFormatElement> method_60835() {
        return elements;
    }

    public void method_22649() {
        for (int i = 0; i < elements.size(); i++) {
            VertexFormatElement element = elements.get(i);
            GL20.glEnableVertexAttribArray(i);
            GL20.glVertexAttribPointer(i, element.count(), element.type().glType(),
                    element.type() != VertexFormatElement.Type.FLOAT, stride, offsets[i]);
        }
    }

    public static class Builder {
        private final List<VertexFormatElement> elements = new ArrayList<>();

        public Builder method_60842(String name, VertexFormatElement element) {
            // The name is dropped here, unlike Minecraft, whose format keeps each element's
            // attribute name.
            elements.add(element);
            return this;
        }

        public class_293 method_1349() {
            return new class_293(elements);
        }
    }

    // Mode: GL primitive and vertices per primitive.
    public enum class_5596 {
        field_27377(GL11.GL_TRIANGLES, 2),
        field_27378(GL11.GL_TRIANGLE_STRIP, 2),
        field_29344(GL11.GL_LINES, 2),
        field_29345(GL11.GL_LINE_STRIP, 2),
        field_27379(GL11.GL_TRIANGLES, 3),
        field_27380(GL11.GL_TRIANGLE_STRIP, 3),
        field_27381(GL11.GL_TRIANGLE_FAN, 3),
        field_27382(GL11.GL_TRIANGLES, 4);

        /**
         * Only the GL mode and primitive length are kept here; Minecraft's mode also records how
         * many vertices each next primitive adds and whether primitives share vertices.
         */
        public final int field_27383;
        public final int field_27384;

        class_5596(int glMode, int primitiveLength) {
            this.field_27383 = glMode;
            this.field_27384 = primitiveLength;
        }
    }

    // IndexType: GL type and bytes per index.
    public enum class_5595 {
        field_27372(GL11.GL_UNSIGNED_SHORT, 2),
        field_27373(GL11.GL_UNSIGNED_INT, 4);

        public final int field_27374;
        public final int field_27375;

        class_5595(int glType, int bytes) {
            this.field_27374 = glType;
            this.field_27375 = bytes;
        }
    }
}
