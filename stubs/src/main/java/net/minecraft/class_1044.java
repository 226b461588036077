// Stand-in for Minecraft's AbstractTexture (intermediary class_1044): owns one GL texture id.
package net.minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL45;

public class class_1044 {
    private final int id;

    public class_1044() {
        this.id = GL45.glCreateTextures(GL11.GL_TEXTURE_2D);
    }

    public int method_4624() {
        return id;
    }
}
