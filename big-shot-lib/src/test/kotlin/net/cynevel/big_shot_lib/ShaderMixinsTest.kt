/*
 * Checks that shader mixins registered in ShaderMixinManager.mixins rewrite shader source before
 * it reaches GL, both for the game's render pipelines and for Sodium's GlShader. Each test adds
 * its mixin functions with listening, which removes them afterwards, then compiles and reads the
 * attached sources back through GL20. A mixin function receives the program's ShaderProgramKey and
 * returns an Instance that edits one stage's code, or null to leave that program alone. Sodium
 * shaders are rewritten only while a key is pushed on ShaderMixinThreadLocal.
 */
package net.cynevel.big_shot_lib

import com.mojang.blaze3d.pipeline.RenderPipeline
import com.mojang.blaze3d.systems.RenderSystem
import java.util.function.Function
import net.caffeinemc.mods.sodium.client.gl.attribute.GlVertexFormat
import net.caffeinemc.mods.sodium.client.gl.shader.GlShader
import net.caffeinemc.mods.sodium.client.gl.shader.ShaderParser
import net.caffeinemc.mods.sodium.client.gl.shader.ShaderType
import net.caffeinemc.mods.sodium.client.render.vertex.VertexFormatAttribute
import net.minecraft.class_10799
import net.minecraft.class_290
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderLoaderType
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderProgramKey
import net.cynevel.big_shot_lib.api.client.opengl.shaders.ShaderSourceType
import net.cynevel.big_shot_lib.api.client.opengl.shaders.mixins.ShaderMixinManager
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.AlbedoDynamicBuffer
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.NormalsDynamicBuffer
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.impl.meshes.NeoVertexFormatImpl
import net.cynevel.big_shot_lib.impl.shaders.mixins.ShaderMixinThreadLocal
import net.cynevel.big_shot_lib.mixin.shaders.mixins.GlVertexFormatAccessor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL20

class ShaderMixinsTest {
    private val game = TestGame.game
    /**
     * The same minimal GLSL is supplied for every stage, so anything a mixin adds shows up as a
     * suffix.
     */
    private val source = "#version 330 core\nvoid main() {}\n"
    /**
     * The two buffer locations expected in the output or default buffer sets of the keys below.
     */
    private val buffers = setOf(NormalsDynamicBuffer.location(), AlbedoDynamicBuffer.location())

    /** Compiles the pipeline with the test's source; the sources GL holds, vertex stage first. */
    private fun compile(pipeline: RenderPipeline): List<String> {
        // method_68392 compiles the pipeline, taking its stage sources from the lambda. comp_3797
        // gives the GL program handle queried below.
        val program = RenderSystem.getDevice().method_68392(pipeline) { _, _ -> source }.comp_3797()
        // Room for exactly two attached shaders, a vertex and a fragment stage.
        val shaders = IntArray(2)
        GL20.glGetAttachedShaders(program, null, shaders)
        // sortedBy on a boolean puts false before true, so the non-fragment shader, the vertex
        // stage, comes first.
        return shaders.sortedBy { GL20.glGetShaderi(it, GL20.GL_SHADER_TYPE) == GL20.GL_FRAGMENT_SHADER }.map { GL20.glGetShaderSource(it) }
    }

    @Test
    fun `pipeline sources reach GL rewritten by the matching mixins in order`() {
        val keys = mutableListOf<ShaderProgramKey>()
        // Counts stage rewrites done by first, one per stage per compile.
        var applied = 0
        val first = Function<ShaderProgramKey, ShaderMixinManager.Instance?> { key ->
            keys += key
            // Appends a line naming the stage and the program's location, for example // VERTEX
            // minecraft:pipeline/solid.
            ShaderMixinManager.Instance { type, code -> applied++; "$code// $type ${key.location}\n" }
        }
        val second = Function<ShaderProgramKey, ShaderMixinManager.Instance?> { ShaderMixinManager.Instance { _, code -> "$code// second\n" } }
        // Returning null skips this program for this mixin only; mixins after it still run.
        val none = Function<ShaderProgramKey, ShaderMixinManager.Instance?> { null }
        // The listening order is first, none, second, so first's line comes before second's in
        // each rewritten source.
        listening(ShaderMixinManager.mixins, first, none, second) {
            assertEquals(listOf(source + "// VERTEX minecraft:pipeline/solid\n// second\n", source + "// FRAGMENT minecraft:pipeline/solid\n// second\n"), compile(class_10799.field_56828))
            // The thread-local key is cleared again once the compile has finished.
            assertNull(ShaderMixinThreadLocal.get())
            compile(class_10799.field_56828)
            compile(class_10799.field_56870)
            compile(class_10799.field_56829)
        }
        // The shader cache keeps nothing, so the second compile of a pipeline is rewritten again
        assertEquals(8, applied)
        val stages = setOf(ShaderSourceType.VERTEX, ShaderSourceType.FRAGMENT)
        // The solid pipeline's key carries its vertex format, both stages, the two buffers as
        // output buffers and no default buffers.
        assertEquals(ShaderProgramKey(ShaderLoaderType.MINECRAFT, ResourceIdentifier("minecraft", "pipeline/solid"), NeoVertexFormatImpl(class_290.field_1590), stages, buffers, setOf()), keys[0])
        // A second compile of the same pipeline produces an equal key.
        assertEquals(keys[0], keys[1])
        // The lines pipeline has the reverse: no output buffers, and the two buffers as default
        // buffers.
        assertEquals(ShaderProgramKey(ShaderLoaderType.MINECRAFT, ResourceIdentifier("minecraft", "pipeline/lines"), NeoVertexFormatImpl(class_290.field_29337), stages, setOf(), buffers), keys[2])
        // The third pipeline has neither output nor default buffers.
        assertEquals(setOf<Any>() to setOf<Any>(), keys[3].outputBuffers to keys[3].defaultBuffers)
    }

    @Test
    fun `a pipeline that no mixin targets keeps its source`() {
        // A mixin that returns null for every key leaves both stages exactly as supplied.
        listening(ShaderMixinManager.mixins, Function { null }) {
            assertEquals(listOf(source, source), compile(class_10799.field_56830))
        }
    }

    @Test
    fun `sodium shaders are rewritten while a key is pushed`() {
        // Compiles a Sodium shader of the given stage from the parsed source and reads the source
        // GL holds for it.
        fun shader(type: ShaderType) = GL20.glGetShaderSource(GlShader(type, mcId("sodium"), ShaderParser.ParsedShader(source)).handle())
        listening(ShaderMixinManager.mixins, Function { ShaderMixinManager.Instance { type, code -> "$code// $type\n" } }) {
            // While this key is pushed, mixins apply to Sodium shaders compiled on this thread.
            ShaderMixinThreadLocal.push(ShaderProgramKey(ShaderLoaderType.MINECRAFT, id("sodium"), NeoVertexFormatImpl(class_290.field_1592), setOf(), setOf(), setOf()))
            try {
                assertEquals(listOf("VERTEX", "GEOMETRY", "FRAGMENT").map { "$source// $it\n" }, listOf(ShaderType.VERTEX, ShaderType.GEOMETRY, ShaderType.FRAGMENT).map(::shader))
                // Tessellation stages have no mapping, so compiling one while a key is pushed
                // throws UnsupportedOperationException.
                assertThrows<UnsupportedOperationException> { shader(ShaderType.TESS_CONTROL) }
                assertThrows<UnsupportedOperationException> { shader(ShaderType.TESS_EVALUATION) }
            } finally {
                // Popping in finally keeps a failed assertion from leaving the key pushed for
                // later code on this thread.
                ShaderMixinThreadLocal.pop()
            }
            // Once popped, the source is unchanged even though the mixin is still registered.
            assertEquals(source, shader(ShaderType.VERTEX))
        }
    }

    @Test
    fun `the sodium vertex format accessor returns its attributes`() {
        val position = VertexFormatAttribute("position", GL11.GL_FLOAT, 3, false, false)
        // The cast works only if the accessor interface has been mixed into GlVertexFormat.
        val attributes = (GlVertexFormat(mapOf(position to 0), 12) as GlVertexFormatAccessor).attributes
        assertEquals(setOf(position), attributes.keys)
        // The expected 12 equals three GL_FLOAT components at 4 bytes each, which is also the
        // value passed to the constructor.
        assertEquals(12, attributes.getValue(position).size())
    }
}
