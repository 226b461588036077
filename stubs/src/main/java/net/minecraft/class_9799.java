// Stand-in for Minecraft's ByteBufferBuilder (intermediary class_9799): a growable direct little-endian buffer.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class class_9799 {
    private ByteBuffer buffer;

    public class_9799(int capacity) {
        this.buffer = ByteBuffer.allocateDirect(capacity).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void putFloat(float value) {
        ensureRemaining(Float.BYTES);
        buffer.putFloat(value);
    }

    public int size() {
        return buffer.position();
    }

    // Bytes [start, end) as a little-endian view; used by class_287 to build a mesh.
    ByteBuffer slice(int start, int end) {
        return buffer.slice(start, end - start).order(ByteOrder.LITTLE_ENDIAN);
    }

    private void ensureRemaining(int bytes) {
        if (buffer.remaining() < bytes) {
            int capacity = Math.max(buffer.capacity() * 2, buffer.position() + bytes);
            ByteBuffer grown = ByteBuffer.allocateDirect(capacity).order(ByteOrder.LITTLE_ENDIAN);
            grown.put(buffer.flip());
            buffer = grown;
        }
    }
}
