// Stand-in for Minecraft's ChunkMap (intermediary class_3898): loads and unloads chunk holders of a level.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class class_3898 {
    final class_3218 field_17214;
    private final Map<Long, class_3193> holders = new HashMap<>();

    public class_3898(class_3218 level) {
        this.field_17214 = level;
    }

    public class_3193 load(long pos) {
        class_2839 proto = new class_2839(pos);
        class_3193 holder = new class_3193(proto);
        class_9310.method_60553(proto, new class_9312(field_17214), holder);
        holders.put(pos, holder);
        return holder;
    }

    public void unload(long pos) {
        class_3193 holder = holders.remove(pos);
        if (holder != null) {
            method_60440(holder, CompletableFuture.completedFuture(null), pos);
        }
    }

    private void method_60440(class_3193 holder, CompletableFuture<?> future, long pos) {
        class_2791 chunk = holder.method_60471();
        if (chunk instanceof class_2818 levelChunk) {
            levelChunk.method_12226(false);
        }
    }
}
