// Stand-in for Minecraft's ServerLevel (intermediary class_3218): owns a chunk map.
package net.minecraft;

public class class_3218 {
    private final class_3898 chunkMap;

    public class_3218() {
        this.chunkMap = new class_3898(this);
    }

    public class_3898 getChunkMap() {
        return chunkMap;
    }
}
