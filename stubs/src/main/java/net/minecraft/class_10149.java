// Stand-in for Minecraft's ShaderDefines (intermediary class_10149): only the empty set of defines.
package net.minecraft;

public final class class_10149 {
    public static final class_10149 EMPTY = new class_10149();

    private class_10149() {
    }
}
