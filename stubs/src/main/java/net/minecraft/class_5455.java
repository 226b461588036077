// Stand-in for Minecraft's RegistryAccess (intermediary class_5455): looks registries up by key.
package net.minecraft;

import java.util.Optional;

public interface class_5455 {
    <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key);

    static class_5455 method_40302(class_2378<? extends class_2378<?>> root) {
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
                return root.method_10223(key.method_29177()).map(holder -> (class_2378<E>) holder.comp_349());
            }
        };
    }
}
