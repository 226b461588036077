// Stand-in for Minecraft's ChunkAccess (intermediary class_2791): a chunk at a packed position.
package net.minecraft;

public abstract class class_2791 {
    private final long pos;

    protected class_2791(long pos) {
        this.pos = pos;
    }

    public long getPos() {
        return pos;
    }
}
