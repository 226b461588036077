// Stand-in for Minecraft's client main: starts the game with the mods on the class path and plays it briefly:
// a resource reload, the pipelines compiled, a level joined, the window resized, a chunk loaded and unloaded,
// one frame, and the debug screen's lines.
package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.class_10799;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_638;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        class_310 game = new class_310(854, 480);
        game.method_1521().join();
        RenderSystem.getDevice().compilePipeline(class_10799.field_56828);
        game.method_1481(new class_638());
        game.method_22683().setSize(1280, 720);
        game.method_15993();
        class_3218 level = new class_3218();
        level.getChunkMap().load(0L);
        level.getChunkMap().unload(0L);
        game.method_1523(true);
        game.debugInformation().forEach(System.out::println);
    }
}
