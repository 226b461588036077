// Stand-in for Minecraft's MultiBufferSource (intermediary class_4597).
package net.minecraft;

public interface class_4597 {
    // BufferSource: draws finished builders with their render type.
    class class_4598 implements class_4597 {
        public void method_60893(class_1921 renderType, class_287 builder) {
            class_9801 mesh = builder.method_60794();
            if (mesh != null) {
                renderType.method_60895(mesh);
            }
        }
    }
}
