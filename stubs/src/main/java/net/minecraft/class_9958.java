// Stand-in for Minecraft's FogParameters (intermediary class_9958).
package net.minecraft;

public final class class_9958 {
}
