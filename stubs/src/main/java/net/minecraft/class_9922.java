// Stand-in for Minecraft's GraphicsResourceAllocator (intermediary class_9922).
package net.minecraft;

public interface class_9922 {
    class_9922 UNPOOLED = new class_9922() {
    };
}
