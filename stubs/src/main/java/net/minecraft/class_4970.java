// Stand-in for Minecraft's BlockBehaviour (intermediary class_4970): base of blocks, built from properties.
package net.minecraft;

public abstract class class_4970 {
    private final class_2251 properties;

    public class_4970(class_2251 properties) {
        this.properties = properties;
    }

    // Block properties.
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }
    }
}
