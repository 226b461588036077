// Stand-in for Minecraft's ResourceHandle (intermediary class_9925): a handle to a frame-graph resource.
package net.minecraft;

public interface class_9925<T> {
    T method_61962();
}
