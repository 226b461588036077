// Stand-in for Minecraft's LevelChunk (intermediary class_2818): a fully generated chunk in a level.
package net.minecraft;

public class class_2818 extends class_2791 {
    private final class_3218 level;
    private boolean loaded;
    private boolean blockEntitiesRegistered;

    public class_2818(class_3218 level, class_2791 from) {
        super(from.getPos());
        this.level = level;
    }

    public void method_12226(boolean loaded) {
        this.loaded = loaded;
    }

    public void method_31713() {
        blockEntitiesRegistered = true;
    }
}
