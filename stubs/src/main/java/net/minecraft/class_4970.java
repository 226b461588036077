// Stand-in for Minecraft's BlockBehaviour (intermediary class_4970): base of blocks, built from properties.
package net.minecraft;

public abstract class class_4970 {
    private final class_2251 properties;

    public class_4970(class_2251 properties) {
        if (properties.key == null) {
            throw new IllegalStateException("Block properties have no registry key");
        }
        this.properties = properties;
    }

    // Block properties.
    public static class class_2251 {
        private class_5321<class_2248> key;

        // Sets the registry key that a block built from these properties needs.
        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }
    }
}
