// Stand-in for Minecraft's Holder (intermediary class_6880): wraps a registered value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    // Reference holder: a value together with its registry key.
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }
    }
}
