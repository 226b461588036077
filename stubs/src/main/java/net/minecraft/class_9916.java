// Stand-in for Minecraft's FramePass (intermediary class_9916): one pass of a frame graph.
package net.minecraft;

public interface class_9916 {
    <T> class_9925<T> method_61933(class_9925<T> handle);

    void method_61929(Runnable task);
}
