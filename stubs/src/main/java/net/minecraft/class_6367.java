// Stand-in for Minecraft's TextureTarget (intermediary class_6367): a render target created at a given size.
package net.minecraft;

public class class_6367 extends class_276 {
    private final String label;

    public class_6367(String label, int w, int h, boolean useDepth) {
        super(useDepth);
        this.label = label;
        method_1234(w, h);
    }
}
