// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

public class class_1792 {
    private final class_1793 properties;

    public class_1792(class_1793 properties) {
        if (properties.key == null) {
            throw new IllegalStateException("Item properties have no registry key");
        }
        this.properties = properties;
    }

    // Item properties.
    public static class class_1793 {
        private class_5321<class_1792> key;

        // Sets the registry key that an item built from these properties needs.
        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793() {
        }
    }
}
