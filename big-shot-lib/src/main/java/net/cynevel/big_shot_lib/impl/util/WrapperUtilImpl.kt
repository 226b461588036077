/*
 * Adapts game-side objects to the library's own interfaces, mostly with thin wrappers that forward
 * each call, plus fixed lookups from the library's vertex-element and vertex-format getters to
 * game constants. Framebuffer and texture wrappers are built once and kept in static hash maps
 * keyed by the game object, so wrapping the same object again returns the same wrapper. A
 * framebuffer wrapper finds each attachment's format by pushing the texture onto the GlStateStack,
 * reading its GL internal format and popping, which puts the caller's binding back. Quads are
 * converted by reading float bits out of the quad's int data.
 */
package net.cynevel.big_shot_lib.impl.util

import com.mojang.blaze3d.opengl.GlConst
import com.mojang.blaze3d.textures.GpuTexture
import com.mojang.blaze3d.vertex.VertexFormatElement
import net.minecraft.class_10868
import net.minecraft.class_2378
import net.minecraft.class_276
import net.minecraft.class_287
import net.minecraft.class_290
import net.minecraft.class_3300
import net.minecraft.class_4588
import net.minecraft.class_5455
import net.minecraft.class_777
import net.minecraft.class_9799
import net.minecraft.class_9801
import net.cynevel.big_shot_lib.BigShotLib
import net.cynevel.big_shot_lib.BigShotLib.toMojang
import net.cynevel.big_shot_lib.BigShotLib.toNeo
import net.cynevel.big_shot_lib.api.client.rendering.meshes.NeoVertexConsumer
import net.cynevel.big_shot_lib.api.client.rendering.meshes.NeoVertexFormat
import net.cynevel.big_shot_lib.api.client.rendering.meshes.TexturedQuad
import net.cynevel.big_shot_lib.api.client.opengl.state.GlStateStack
import net.cynevel.big_shot_lib.api.client.opengl.util.OpenGL
import net.cynevel.big_shot_lib.api.client.rendering.textures.ClearBit
import net.cynevel.big_shot_lib.api.client.rendering.textures.GlFramebuffer
import net.cynevel.big_shot_lib.api.client.rendering.textures.GlFramebufferAttachment
import net.cynevel.big_shot_lib.api.client.rendering.textures.NeoTexture2D
import net.cynevel.big_shot_lib.api.client.rendering.textures.TextureFormat
import net.cynevel.big_shot_lib.api.client.rendering.textures.TextureType
import net.cynevel.big_shot_lib.api.client.opengl.util.GlIndexType
import net.cynevel.big_shot_lib.api.client.opengl.util.GlShapeType
import net.cynevel.big_shot_lib.api.services.NeoResourceManager
import net.cynevel.big_shot_lib.api.util.NeoRegistry
import net.cynevel.big_shot_lib.api.util.NeoRegistryAccess
import net.cynevel.big_shot_lib.api.util.WrapperUtil
import net.cynevel.big_shot_lib.impl.meshes.NeoVertexFormatImpl
import org.lwjgl.opengl.GL11
import org.joml.Vector2f
import org.joml.Vector3f
import java.util.HashMap
import java.util.stream.IntStream

/**
 * Holds no state of its own; both caches live in the companion object, so every instance shares
 * them.
 */
class WrapperUtilImpl : WrapperUtil {
    override fun wrap(manager: class_3300): NeoResourceManager {
        return ResourceManagerWrapper(manager)
    }

    companion object {
        /**
         * Public and a JvmField so Java code can read it directly; nothing in this file removes
         * entries, including free() below.
         */
        @JvmField val fboCache = HashMap<class_276, GlFramebuffer>()

        /**
         * Filled only by mojangTextureToNeo, with no eviction in this file.
         */
        private val textureCache = HashMap<GpuTexture, NeoTexture2D>()

        @JvmStatic
        fun mojangTextureToNeo(texture: GpuTexture): NeoTexture2D {
            // Computed once per texture and then reused. Needs a class_10868, or the cast throws
            // ClassCastException, and a TextureFormat whose internalId equals the texture's internal
            // format, or first throws NoSuchElementException.
            return textureCache.computeIfAbsent(texture, { mojTex ->
                mojTex as class_10868
                // Turns the texture's format into a GL internal-format id so it can be matched
                // against TextureFormat.internalId below.
                val formatId = GlConst.toGlInternalId(mojTex.format)
                val id = mojTex.method_68427()

                // first picks the earliest declared entry, so if two TextureFormat entries share
                // an internalId, the earlier one wins.
                NeoTexture2D(id, TextureFormat.entries.first { it.internalId == formatId }, false)
            })
        }
    }

    /**
     * Uses the same cache-once pattern as mojangTextureToNeo; the lambda ignores its key and
     * captures target, which is the same object.
     */
    fun wrap(target: class_276): GlFramebuffer {
        return fboCache.computeIfAbsent(target, {
            object : GlFramebuffer {
                /**
                 * Recomputed on every read: it queries GL again and builds a new list whose first
                 * element is the texture from method_30277, followed by whatever
                 * DynamicBufferRegistry.buffers holds at that moment. The cast throws
                 * ClassCastException for other texture types, and !! throws if GlStateStack has no
                 * TEXTURE_2D stack.
                 */
                override val colorAttachments: List<GlFramebufferAttachment> get() {
                    val stack = GlStateStack.textures[TextureType.TEXTURE_2D]!!
                    val texId = (target.method_30277() as class_10868).method_68427()

                    // The push must come before the query because glGetTexLevelParameteri reads
                    // level 0 of the currently bound 2D texture; the pop then restores the
                    // previous binding.
                    stack.push(texId)
                    val format = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_INTERNAL_FORMAT)
                    stack.pop()

                    return mutableListOf<GlFramebufferAttachment>(
                        NeoTexture2D(texId, TextureFormat.entries.first { it.internalId == format }, false)
                    ).apply { addAll(DynamicBufferRegistry.buffers) }
                }

                /**
                 * Returns null when there is no depth texture; otherwise it runs the same bind,
                 * query and restore steps as colorAttachments.
                 */
                override val depthAttachment: GlFramebufferAttachment? get() {
                    if (target.method_30278() == null) return null
                    val texId = (target.method_30278() as class_10868).method_68427()

                    val stack = GlStateStack.textures[TextureType.TEXTURE_2D]!!
                    stack.push(texId)
                    val format = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_INTERNAL_FORMAT)
                    stack.pop()

                    return NeoTexture2D(texId, TextureFormat.entries.first { it.internalId == format }, false)
                }

                /**
                 * Forwards straight to target, so later width(), height() and viewport() values
                 * come from target's fields.
                 */
                override fun resize(width: Int, height: Int) {
                    target.method_1234(width, height)
                }

                /**
                 * Does not bind target first, so callers bind before clearing.
                 */
                override fun clear(vararg bits: ClearBit) {
                    OpenGL.clear(ClearBit.initAndGetClearMask(bits))
                }

                override fun viewport() {
                    // Reads field_1480 and field_1477, which are not the fields that width() and
                    // height() return.
                    OpenGL.viewport(0, 0, target.field_1480, target.field_1477)
                }

                /**
                 * With pushStack true, the previous framebuffer is saved so unbind(true) can pop
                 * back to it; with false, the binding is replaced and nothing is saved, and
                 * unbind(false) then binds 0. Pair push with pop to keep the stack balanced.
                 */
                override fun bind(pushStack: Boolean) {
                    if (pushStack) {
                        GlStateStack.framebuffer.push(BigShotLib.glId(target))
                    } else {
                        GlStateStack.framebuffer.bind.accept(BigShotLib.glId(target))
                    }
                }

                override fun unbind(popStack: Boolean) {
                    if (popStack) {
                        GlStateStack.framebuffer.pop()
                    } else {
                        GlStateStack.framebuffer.bind.accept(0)
                    }
                }

                /**
                 * Only forwards the call; the wrapper stays in fboCache afterwards.
                 */
                override fun free() {
                    target.method_1238()
                }

                override fun width(): Int {
                    return target.field_1482
                }

                override fun height(): Int {
                    return target.field_1481
                }
            }
        })
    }

    /**
     * Vertex starts are 0, 8, 16 and 24. For example, vertex 2 starts at 16, so its position is
     * read from 16 to 18 and its UV from 20 to 21. The data must hold at least 30 ints, because
     * the last read is at 24 + 5 = 29.
     */
    override fun wrap(quad: class_777): TexturedQuad {
        // Each vertex takes 8 ints: position at offsets 0-2, texture UV at 4-5
        return IntStream.range(0, 4)
            .mapToObj { i -> i * 8 }
            .map { i ->
                val v = Vector3f(
                    java.lang.Float.intBitsToFloat(quad.comp_3721()[i]),
                    java.lang.Float.intBitsToFloat(quad.comp_3721()[i + 1]),
                    java.lang.Float.intBitsToFloat(quad.comp_3721()[i + 2])
                )
                val uv = Vector2f(
                    java.lang.Float.intBitsToFloat(quad.comp_3721()[i + 4]),
                    java.lang.Float.intBitsToFloat(quad.comp_3721()[i + 5])
                )
                // The stream keeps vertex order, so the pairs are then split into the four
                // positions followed by the four UVs that the TexturedQuad constructor takes.
                v to uv
        }.toList()
        .let { v -> TexturedQuad(v[0].first, v[1].first, v[2].first, v[3].first, v[0].second, v[1].second, v[2].second, v[3].second) }
    }

    override fun <T> wrap(registry: class_2378<T>): NeoRegistry<T> {
        return RegistryWrapper(registry)
    }

    /**
     * Passes this instance along with the access object.
     */
    override fun wrap(access: class_5455): NeoRegistryAccess {
        return RegistryAccessWrapper(access, this)
    }

    override fun wrap(consumer: class_4588): NeoVertexConsumer {
        return VertexConsumerWrapper(consumer)
    }

    override fun createVertexFormatBuilder(): NeoVertexFormat.Builder {
        return NeoVertexFormatImpl.BuilderImpl()
    }

    /**
     * Each element getter returns a new ElementImpl around a fixed VertexFormatElement constant,
     * so repeated calls give separate wrapper objects.
     */
    override fun positionVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(VertexFormatElement.POSITION)
    }

    override fun colorVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(VertexFormatElement.COLOR)
    }

    override fun textureUVVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(VertexFormatElement.UV0)
    }

    override fun overlayUVVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(VertexFormatElement.UV1)
    }

    override fun lightUVVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(VertexFormatElement.UV2)
    }

    override fun normalVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(VertexFormatElement.NORMAL)
    }

    /**
     * Each format getter likewise builds a new NeoVertexFormatImpl around a fixed class_290 field
     * on every call.
     */
    override fun blitScreenVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_29336)
    }

    override fun blockVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1590)
    }

    override fun newEntityVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1580)
    }

    override fun particleVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1584)
    }

    override fun positionVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1592)
    }

    override fun positionColorVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1576)
    }

    override fun positionColorNormalVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_29337)
    }

    override fun positionColorLightVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_21468)
    }

    override fun positionTexVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1585)
    }

    override fun positionTexColorVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1575)
    }

    override fun positionColorTexLightVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_20888)
    }

    override fun positionTexLightColorVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1586)
    }

    override fun positionTexColorNormalVertexFormat(): NeoVertexFormat {
        return NeoVertexFormatImpl(class_290.field_1577)
    }

    /**
     * Converts the state's index type with the toNeo extension from BigShotLib.
     */
    override fun getIndexType(state: class_9801.class_4574): GlIndexType {
        return state.comp_753().toNeo()
    }

    /**
     * The cast means only NeoVertexFormatImpl formats are accepted; any other NeoVertexFormat
     * implementation throws ClassCastException here.
     */
    override fun createBufferBuilder(buffer: class_9799, mode: GlShapeType, format: NeoVertexFormat): class_287 {
        return class_287(buffer, mode.toMojang(), (format as NeoVertexFormatImpl).inner)
    }
}
