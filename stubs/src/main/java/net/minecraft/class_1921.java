// Stand-in for Minecraft's RenderType (intermediary class_1921): a named render state around draws.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_1921 {
    private static final Map<class_2960, class_1921> ENTITY_SHADOW = new ConcurrentHashMap<>();

    private final String name;
    private final Runnable setupState;
    private final Runnable clearState;

    public class_1921(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    public static class_1921 method_24469(class_2960 texture) {
        return ENTITY_SHADOW.computeIfAbsent(texture, t -> new class_1921("entity_shadow", () -> { }, () -> { }));
    }

    public void method_60895(class_9801 mesh) {
        setupState.run();
        // Nothing is drawn here; the mesh is just closed, unlike Minecraft, which draws it first.
        mesh.close();
        clearState.run();
    }

    @Override
    public String toString() {
        return name;
    }
}
