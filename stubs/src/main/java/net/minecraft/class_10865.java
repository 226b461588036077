// Stand-in for Minecraft's GlDevice (intermediary class_10865): compiles and caches shaders, links pipelines.
package net.minecraft;

import com.mojang.blaze3d.opengl.GlStateManager;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.shaders.ShaderType;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.lwjgl.opengl.GL20;

public class class_10865 {
    private final Map<class_10154, class_10141> field_57861;
    private final class_10874 directStateAccess;
    private final BiFunction<class_2960, ShaderType, String> defaultShaderSource;

    /**
     * The window, debug verbosity, synchronous and debug-label arguments are ignored here;
     * Minecraft's device uses them to set up GL debug output and labels.
     */
    public class_10865(long window, int debugVerbosity, boolean synchronous, BiFunction<class_2960, ShaderType, String> defaultShaderSource, boolean renderDebugLabels) {
        this.field_57861 = new HashMap<>();
        this.directStateAccess = new class_10874();
        this.defaultShaderSource = defaultShaderSource;
    }

    public class_10874 directStateAccess() {
        return directStateAccess;
    }

    public class_10867 compilePipeline(RenderPipeline pipeline) {
        return method_68392(pipeline, defaultShaderSource);
    }

    private class_10141 method_68379(class_10154 key, BiFunction<class_2960, ShaderType, String> sourceGetter) {
        String source = sourceGetter.apply(key.comp_3108(), key.comp_3109());
        int shader = GL20.glCreateShader(key.comp_3109().glType());
        GlStateManager.glShaderSource(shader, source);
        // Compile and link status go unchecked here, whereas Minecraft reports failures and falls
        // back to an invalid shader or pipeline.
        GL20.glCompileShader(shader);
        return new class_10141(shader);
    }

    private class_10141 method_68378(class_2960 id, ShaderType type, class_10149 defines, BiFunction<class_2960, ShaderType, String> sourceGetter) {
        return field_57861.computeIfAbsent(new class_10154(id, type, defines), k -> method_68379(k, sourceGetter));
    }

    public class_10867 method_68392(RenderPipeline pipeline, BiFunction<class_2960, ShaderType, String> sourceGetter) {
        class_10141 vertex = method_68378(pipeline.getVertexShader(), ShaderType.VERTEX, pipeline.getShaderDefines(), sourceGetter);
        class_10141 fragment = method_68378(pipeline.getFragmentShader(), ShaderType.FRAGMENT, pipeline.getShaderDefines(), sourceGetter);
        int program = GL20.glCreateProgram();
        GL20.glAttachShader(program, vertex.getShaderId());
        GL20.glAttachShader(program, fragment.getShaderId());
        GL20.glLinkProgram(program);
        return new class_10867(pipeline, program);
    }

    // ShaderCompilationKey: a shader id, stage and defines.
    public record class_10154(class_2960 comp_3108, ShaderType comp_3109, class_10149 comp_3110) {
    }
}
