// Stand-in for Minecraft's BakedQuad (intermediary class_777): packed vertex data of one quad.
package net.minecraft;

public record class_777(int[] comp_3721) {
}
