// Stand-in for Minecraft's MappedRegistry (intermediary class_2370): an insertion-ordered registry.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Lifecycle;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Lifecycle lifecycle;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<class_5321<T>, T> byKey = new LinkedHashMap<>();
    private final Map<T, class_5321<T>> keyByValue = new IdentityHashMap<>();
    private Map<class_6862<T>, class_6885.class_6888<T>> tags = new LinkedHashMap<>();

    /**
     * The intrusive-holders flag has no effect here, unlike Minecraft, where it makes values carry
     * their own holders that must be bound before freezing.
     */
    public class_2370(class_5321<? extends class_2378<T>> key, Lifecycle lifecycle, boolean intrusiveHolders) {
        this.key = key;
        this.lifecycle = lifecycle;
    }

    public class_6880.class_6883<T> register(class_2960 id, T value) {
        // Only a repeated id is rejected here; Minecraft also rejects a repeated value and any
        // registration after the registry is frozen.
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        }
        class_5321<T> valueKey = class_5321.method_29179(key, id);
        class_6880.class_6883<T> holder = new class_6880.class_6883<>(valueKey, value);
        byId.put(id, holder);
        byKey.put(valueKey, value);
        keyByValue.put(value, valueKey);
        return holder;
    }

    public void method_40257(Map<class_6862<T>, List<class_6880<T>>> tags) {
        Map<class_6862<T>, class_6885.class_6888<T>> bound = new LinkedHashMap<>();
        tags.forEach((tag, holders) -> bound.put(tag, new class_6885.class_6888<>(tag, List.copyOf(holders))));
        this.tags = bound;
    }

    @Override
    @SuppressWarnings("unchecked")
    public class_5321<class_2378<T>> method_30517() {
        return (class_5321<class_2378<T>>) key;
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(keyByValue.get(value));
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    @Override
    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        return Collections.unmodifiableSet(byKey.entrySet());
    }

    @Override
    public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    @Override
    public Stream<Pair<class_6862<T>, class_6885.class_6888<T>>> method_40272() {
        return tags.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue()));
    }
}
