// Stand-in for Minecraft's DefaultVertexFormat (intermediary class_290): the built-in vertex formats.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormatElement;

import static com.mojang.blaze3d.vertex.VertexFormatElement.COLOR;
import static com.mojang.blaze3d.vertex.VertexFormatElement.NORMAL;
import static com.mojang.blaze3d.vertex.VertexFormatElement.POSITION;
import static com.mojang.blaze3d.vertex.VertexFormatElement.UV0;
import static com.mojang.blaze3d.vertex.VertexFormatElement.UV1;
import static com.mojang.blaze3d.vertex.VertexFormatElement.UV2;

public final class class_290 {
    public static final class_293 field_29336 = of(POSITION);
    public static final class_293 field_1590 = of(POSITION, COLOR, UV0, UV2, NORMAL);
    public static final class_293 field_1580 = of(POSITION, COLOR, UV0, UV1, UV2, NORMAL);
    public static final class_293 field_1584 = of(POSITION, UV0, COLOR, UV2);
    public static final class_293 field_1592 = of(POSITION);
    public static final class_293 field_1576 = of(POSITION, COLOR);
    public static final class_293 field_29337 = of(POSITION, COLOR, NORMAL);
    public static final class_293 field_21468 = of(POSITION, COLOR, UV2);
    public static final class_293 field_1585 = of(POSITION, UV0);
    public static final class_293 field_1575 = of(POSITION, UV0, COLOR);
    public static final class_293 field_20888 = of(POSITION, COLOR, UV0, UV2);
    public static final class_293 field_1586 = of(POSITION, UV0, UV2, COLOR);
    public static final class_293 field_1577 = of(POSITION, UV0, COLOR, NORMAL);

    private static class_293 of(VertexFormatElement... elements) {
        class_293.Builder builder = class_293.method_60833();
        for (VertexFormatElement element : elements) {
            builder.method_60842(name(element), element);
        }
        return builder.method_1349();
    }

    private static String name(VertexFormatElement element) {
        return switch (element.id()) {
            case 0 -> "Position";
            case 1 -> "Color";
            case 2 -> "UV0";
            case 3 -> "UV1";
            case 4 -> "UV2";
            case 5 -> "Normal";
            default -> throw new IllegalArgumentException("Unknown element " + element);
        };
    }
}
