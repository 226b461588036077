// Stand-in for Minecraft's GameRenderer (intermediary class_757): sets up the projection and renders the level.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import org.joml.Matrix4f;

public class class_757 {
    private final class_310 game;
    private final class_4184 camera = new class_4184();

    public class_757(class_310 game) {
        this.game = game;
    }

    public class_4184 method_19418() {
        return camera;
    }

    public void method_3188(class_9779 delta) {
        class_276 main = game.method_1522();
        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70.0), main.field_1482 / (float) Math.max(1, main.field_1481), 0.05f, 1000f);
        RenderSystem.setProjectionMatrix(projection);
        Matrix4f frustumMatrix = new Matrix4f();
        if (game.field_1687 != null) {
            game.field_1769.method_22710(class_9922.UNPOOLED, delta, false, camera, this, frustumMatrix, projection);
        }
    }
}
