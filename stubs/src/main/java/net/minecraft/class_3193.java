// Stand-in for Minecraft's ChunkHolder (intermediary class_3193).
package net.minecraft;

public class class_3193 extends class_9761 {
    public class_3193(class_2791 chunk) {
        this.chunk = chunk;
    }
}
