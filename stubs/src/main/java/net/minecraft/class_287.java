// Stand-in for Minecraft's BufferBuilder (intermediary class_287): writes positions and builds a mesh.
package net.minecraft;

public class class_287 implements class_4588 {
    private final class_9799 buffer;
    private final class_293.class_5596 mode;
    private final class_293 format;
    private final int start;
    private int vertexCount;

    public class_287(class_9799 buffer, class_293.class_5596 mode, class_293 format) {
        this.buffer = buffer;
        this.mode = mode;
        this.format = format;
        this.start = buffer.size();
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        // Only position floats are written here, whatever the format; Minecraft writes each format
        // element.
        buffer.putFloat(x);
        buffer.putFloat(y);
        buffer.putFloat(z);
        vertexCount++;
        return this;
    }

    public class_9801 method_60794() {
        if (vertexCount == 0) {
            return null;
        }
        int indexCount = mode == class_293.class_5596.field_27382 ? vertexCount / 4 * 6 : vertexCount;
        class_293.class_5595 indexType = vertexCount > 65535 ? class_293.class_5595.field_27373 : class_293.class_5595.field_27372;
        return new class_9801(buffer.slice(start, buffer.size()), new class_9801.class_4574(format, vertexCount, indexCount, mode, indexType));
    }
}
