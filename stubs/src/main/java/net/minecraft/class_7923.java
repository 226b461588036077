// Stand-in for Minecraft's BuiltInRegistries (intermediary class_7923): the root, block and item registries.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public final class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 =
            new class_2370<>(class_5321.method_29180(class_2960.method_60656("root")), Lifecycle.stable(), false);
    public static final class_2348<class_2248> field_41175 =
            class_2378.method_10230(field_41167, class_7924.field_41254.method_29177(), new class_2348<>("air", class_7924.field_41254, Lifecycle.stable(), true));
    public static final class_2348<class_1792> field_41178 =
            class_2378.method_10230(field_41167, class_7924.field_41197.method_29177(), new class_2348<>("air", class_7924.field_41197, Lifecycle.stable(), true));
}
