// Stand-in for Minecraft's RenderPipelines (intermediary class_10799): a few built-in pipelines.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class class_10799 {
    public static final RenderPipeline field_56828 = pipeline("solid", "terrain", class_290.field_1590, class_293.class_5596.field_27382);
    public static final RenderPipeline field_56870 = pipeline("lines", "rendertype_lines", class_290.field_29337, class_293.class_5596.field_27377);
    public static final RenderPipeline field_56871 = pipeline("line_strip", "rendertype_lines", class_290.field_29337, class_293.class_5596.field_27378);
    public static final RenderPipeline field_56829 = pipeline("gui", "gui", class_290.field_1576, class_293.class_5596.field_27382);
    public static final RenderPipeline field_56830 = pipeline("debug_lines", "position_color", class_290.field_1576, class_293.class_5596.field_29344);

    /**
     * Each pipeline here carries only an id, shaders, vertex format and mode; Minecraft's also set
     * samplers, uniforms, blending and depth state.
     */
    private static RenderPipeline pipeline(String name, String shader, class_293 format, class_293.class_5596 mode) {
        class_2960 shaderId = class_2960.method_60656("core/" + shader);
        return new RenderPipeline(class_2960.method_60656("pipeline/" + name), shaderId, shaderId, format, mode);
    }
}
