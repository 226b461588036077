// Stand-in for Minecraft's KeyMapping (intermediary class_304): a named key binding in a category.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private final String name;
    private final class_3675.class_307 type;
    private final int key;
    private final class_11900 category;

    public class_304(String name, int key, class_11900 category) {
        this(name, class_3675.class_307.field_1668, key, category);
    }

    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) {
        // The mapping isn't added to any global table here, unlike Minecraft, which records each
        // new mapping by name and by key.
        this.name = name;
        this.type = type;
        this.key = key;
        this.category = category;
    }

    public String method_1431() {
        return name;
    }

    public class_3675.class_307 getType() {
        return type;
    }

    public class_11900 method_74189() {
        return category;
    }

    // Key mapping category; field_62925 holds the sort order.
    public record class_11900(class_2960 comp_4879) {
        private static final List<class_11900> field_62925 = new ArrayList<>();

        static {
            register("movement");
            register("misc");
            register("multiplayer");
            register("gameplay");
            register("inventory");
            register("creative");
            register("spectator");
            register("debug");
        }

        private static void register(String path) {
            field_62925.add(new class_11900(class_2960.method_60656(path)));
        }

        public class_2561 method_74697() {
            return class_2561.method_43471("key.category." + comp_4879.method_12836() + "." + comp_4879.method_12832());
        }
    }
}
