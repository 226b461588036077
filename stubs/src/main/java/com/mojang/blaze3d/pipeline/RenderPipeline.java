// Stand-in for blaze3d's RenderPipeline: shaders, vertex format and mode of a draw.
package com.mojang.blaze3d.pipeline;

import net.minecraft.class_10149;
import net.minecraft.class_293;
import net.minecraft.class_2960;

public final class RenderPipeline {
    private final class_2960 location;
    private final class_2960 vertexShader;
    private final class_2960 fragmentShader;
    private final class_293 vertexFormat;
    private final class_293.class_5596 mode;

    public RenderPipeline(class_2960 location, class_2960 vertexShader, class_2960 fragmentShader, class_293 vertexFormat, class_293.class_5596 mode) {
        this.location = location;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.vertexFormat = vertexFormat;
        this.mode = mode;
    }

    public class_2960 getLocation() {
        return location;
    }

    public class_2960 getVertexShader() {
        return vertexShader;
    }

    public class_2960 getFragmentShader() {
        return fragmentShader;
    }

    /**
     * This stub always returns the empty define set, where the game's pipeline returns the defines
     * it was built with.
     */
    public class_10149 getShaderDefines() {
        return class_10149.EMPTY;
    }

    public class_293 getVertexFormat() {
        return vertexFormat;
    }

    public class_293.class_5596 getVertexFormatMode() {
        return mode;
    }
}
