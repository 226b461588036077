// Stand-in for Minecraft's DeltaTracker (intermediary class_9779): the frame's partial tick.
package net.minecraft;

public final class class_9779 {
    private final float partialTick;

    public class_9779(float partialTick) {
        this.partialTick = partialTick;
    }
}
