// Stand-in for Minecraft's LevelRenderer (intermediary class_761): builds and runs the level frame graph.
package net.minecraft;

import com.mojang.blaze3d.opengl.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class class_761 {
    private final class_310 game;
    private final class_4599 field_20951 = new class_4599();
    @Nullable
    private class_638 field_4085;
    private final class_9960 field_53081 = new class_9960();
    @Nullable
    private class_276 itemEntityTarget;

    public class_761(class_310 game) {
        this.game = game;
        field_53081.field_53091 = handle(game.method_1522());
    }

    public void setLevel(class_638 level) {
        this.field_4085 = level;
    }

    @Nullable
    public class_276 method_29361() {
        return itemEntityTarget;
    }

    public void initTargets(int w, int h) {
        itemEntityTarget = new class_6367("Item Entity", w, h, true);
    }

    void method_62199(class_9909 graph, class_243 cameraPos, class_9958 fog) {
        // The weather renderer is not rebuilt: the pass does nothing.
        graph.method_61911("weather").method_61929(() -> { });
    }

    public void method_22710(class_9922 allocator, class_9779 delta, boolean renderBlockOutline, class_4184 camera,
                             class_757 gameRenderer, Matrix4f frustumMatrix, Matrix4f projectionMatrix) {
        field_53081.field_53091 = handle(game.method_1522());
        class_9909 frameGraph = new class_9909();
        class_9916 mainPass = frameGraph.method_61911("main");
        class_9925<class_276> mainTarget = mainPass.method_61933(field_53081.field_53091);
        mainPass.method_61929(() -> bindAndClear(mainTarget.method_61962()));
        this.method_62199(frameGraph, camera.method_19326(), new class_9958());
        frameGraph.method_61909(allocator);
    }

    private static void bindAndClear(class_276 main) {
        GlStateManager._glBindFramebuffer(GL30.GL_FRAMEBUFFER,
                ((class_11391) main.method_71639()).getFbo(RenderSystem.getDevice().directStateAccess(), main.method_30278()));
        GL11.glViewport(0, 0, main.field_1482, main.field_1481);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
    }

    private static class_9925<class_276> handle(class_276 target) {
        return () -> target;
    }
}
