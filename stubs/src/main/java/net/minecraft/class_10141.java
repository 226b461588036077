// Stand-in for Minecraft's GlShaderModule (intermediary class_10141): a compiled GL shader object.
package net.minecraft;

public final class class_10141 {
    private final int shaderId;

    public class_10141(int shaderId) {
        this.shaderId = shaderId;
    }

    public int getShaderId() {
        return shaderId;
    }
}
