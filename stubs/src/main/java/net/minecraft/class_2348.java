// Stand-in for Minecraft's DefaultedMappedRegistry (intermediary class_2348): a registry with a default key.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public class class_2348<T> extends class_2370<T> {
    private final class_2960 defaultKey;

    public class_2348(String defaultKey, class_5321<? extends class_2378<T>> key, Lifecycle lifecycle, boolean intrusiveHolders) {
        super(key, lifecycle, intrusiveHolders);
        int colon = defaultKey.indexOf(':');
        // Split at the first colon, unchecked; Minecraft's parsing rejects invalid characters.
        this.defaultKey = colon < 0
                ? class_2960.method_60656(defaultKey)
                : class_2960.method_60655(defaultKey.substring(0, colon), defaultKey.substring(colon + 1));
    }

    public class_2960 method_10137() {
        return defaultKey;
    }
}
