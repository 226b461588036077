// Stand-in for Minecraft's LevelTargetBundle (intermediary class_9960): frame-graph handles of the level targets.
package net.minecraft;

public class class_9960 {
    public class_9925<class_276> field_53091;
}
