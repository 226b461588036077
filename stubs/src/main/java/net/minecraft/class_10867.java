// Stand-in for Minecraft's GlRenderPipeline (intermediary class_10867): a pipeline and its linked GL program.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public record class_10867(RenderPipeline comp_3796, int comp_3797) {
}
