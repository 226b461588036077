// Stand-in for Minecraft's DebugScreenEntries (intermediary class_11631): the registered debug screen entries.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_11631 {
    private static final Map<class_2960, class_11632> ENTRIES = new LinkedHashMap<>();

    private static class_2960 method_72763(class_2960 id, class_11632 entry) {
        ENTRIES.put(id, entry);
        return id;
    }

    public static Map<class_2960, class_11632> allEntries() {
        return Collections.unmodifiableMap(ENTRIES);
    }
}
