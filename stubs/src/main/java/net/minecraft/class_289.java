// Stand-in for Minecraft's Tesselator (intermediary class_289): the shared buffer holder, cleared each frame.
package net.minecraft;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();

    private int pendingBuilders;

    private class_289() {
    }

    public static class_289 method_1348() {
        return INSTANCE;
    }

    public void method_60828() {
        pendingBuilders = 0;
    }
}
