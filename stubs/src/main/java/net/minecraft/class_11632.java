// Stand-in for Minecraft's DebugScreenEntry (intermediary class_11632).
package net.minecraft;

public interface class_11632 {
}
