// Stand-in for Minecraft's Registry (intermediary class_2378): id -> value lookup plus tags.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_2370<V>) registry).register(id, value);
        return value;
    }

    class_5321<class_2378<T>> method_30517();

    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);

    Optional<class_5321<T>> method_29113(T value);

    boolean method_10250(class_2960 id);

    Set<class_2960> method_10235();

    Set<Map.Entry<class_5321<T>, T>> method_29722();

    Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag);

    Stream<Pair<class_6862<T>, class_6885.class_6888<T>>> method_40272();
}
