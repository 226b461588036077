// Stand-in for Minecraft's DebugScreenOverlay (intermediary class_340): builds the system information lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_340 {
    private final class_310 field_2079;

    public class_340(class_310 game) {
        this.field_2079 = game;
    }

    protected List<String> method_1839() {
        class_1041 window = field_2079.method_22683();
        List<String> lines = new ArrayList<>();
        lines.add("Java: " + System.getProperty("java.version"));
        lines.add("CPU: " + Runtime.getRuntime().availableProcessors() + "x");
        lines.add("Display: " + window.method_4489() + "x" + window.method_4506());
        return lines;
    }
}
