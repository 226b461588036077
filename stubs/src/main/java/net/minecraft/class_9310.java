// Stand-in for Minecraft's ChunkStatusTasks (intermediary class_9310): promotes a chunk to a LevelChunk.
package net.minecraft;

public final class class_9310 {
    public static class_2791 method_60553(class_2791 chunkAccess, class_9312 context, class_9761 holder) {
        class_2818 levelChunk = new class_2818(context.comp_2507(), chunkAccess);
        levelChunk.method_12226(true);
        levelChunk.method_31713();
        holder.setChunk(levelChunk);
        return levelChunk;
    }
}
