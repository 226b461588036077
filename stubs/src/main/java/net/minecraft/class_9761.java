// Stand-in for Minecraft's GenerationChunkHolder (intermediary class_9761): holds the latest chunk.
package net.minecraft;

public abstract class class_9761 {
    protected class_2791 chunk;

    public class_2791 method_60471() {
        return chunk;
    }

    public void setChunk(class_2791 chunk) {
        this.chunk = chunk;
    }
}
