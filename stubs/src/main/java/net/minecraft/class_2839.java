// Stand-in for Minecraft's ProtoChunk (intermediary class_2839): a chunk still being generated.
package net.minecraft;

public class class_2839 extends class_2791 {
    public class_2839(long pos) {
        super(pos);
    }
}
