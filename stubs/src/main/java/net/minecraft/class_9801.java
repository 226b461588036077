// Stand-in for Minecraft's MeshData (intermediary class_9801): built vertices plus their draw state.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9801 implements AutoCloseable {
    private final ByteBuffer vertexBuffer;
    private final class_4574 drawState;

    public class_9801(ByteBuffer vertexBuffer, class_4574 drawState) {
        this.vertexBuffer = vertexBuffer;
        this.drawState = drawState;
    }

    public class_4574 method_60822() {
        return drawState;
    }

    @Override
    public void close() {
        // Nothing to free: the vertex bytes belong to the ByteBufferBuilder.
    }

    // DrawState: format, vertex count, index count, mode, index type.
    public record class_4574(class_293 comp_749, int comp_750, int comp_751, class_293.class_5596 comp_752, class_293.class_5595 comp_753) {
    }
}
