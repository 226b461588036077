// Stand-in for Minecraft's WorldGenContext (intermediary class_9312).
package net.minecraft;

public record class_9312(class_3218 comp_2507) {
}
