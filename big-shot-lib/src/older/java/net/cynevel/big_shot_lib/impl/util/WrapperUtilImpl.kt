/*
 * Implements WrapperUtil by adapting net.minecraft types to the library's Neo-side interfaces,
 * mostly as anonymous objects that keep the wrapped instance and forward each call to it.
 * Identifiers, keys, tags, shape types and index types are converted on the way in and out through
 * BigShotLib.toNeo and BigShotLib.toMojang. The framebuffer adapter learns attachment formats by
 * briefly binding textures through GlStateStack and querying OpenGL, so those calls need a current
 * GL context. Vertex-format methods return NeoVertexFormatImpl wrappers around fixed class_290
 * constants, and createBufferBuilder relies on getting a format made that way.
 */
package net.cynevel.big_shot_lib.impl.util

import java.util.stream.Collectors
import java.util.stream.IntStream

import kotlin.jvm.optionals.getOrNull

import net.minecraft.class_2378
import net.minecraft.class_276
import net.minecraft.class_287
import net.minecraft.class_290
import net.minecraft.class_296
import net.minecraft.class_310
import net.minecraft.class_3300
import net.minecraft.class_4588
import net.minecraft.class_5455
import net.minecraft.class_777
import net.minecraft.class_9799
import net.minecraft.class_9801
import net.cynevel.big_shot_lib.BigShotLib
import net.cynevel.big_shot_lib.api.client.opengl.buffers.ClearBit
import net.cynevel.big_shot_lib.api.client.opengl.buffers.GlFramebuffer
import net.cynevel.big_shot_lib.api.client.opengl.buffers.GlFramebufferAttachment
import net.cynevel.big_shot_lib.api.client.opengl.buffers.NeoTexture2D
import net.cynevel.big_shot_lib.api.client.opengl.buffers.NeoVertexConsumer
import net.cynevel.big_shot_lib.api.client.opengl.buffers.NeoVertexFormat
import net.cynevel.big_shot_lib.api.client.opengl.state.GlStateStack
import net.cynevel.big_shot_lib.api.client.opengl.util.GlIndexType
import net.cynevel.big_shot_lib.api.client.opengl.util.GlShapeType
import net.cynevel.big_shot_lib.api.client.opengl.util.OpenGL
import net.cynevel.big_shot_lib.api.client.opengl.util.TextureFormat
import net.cynevel.big_shot_lib.api.client.opengl.util.TextureType
import net.cynevel.big_shot_lib.api.client.opengl.util.TexturedQuad
import net.cynevel.big_shot_lib.api.util.NeoRegistry
import net.cynevel.big_shot_lib.api.util.NeoRegistryAccess
import net.cynevel.big_shot_lib.api.util.WrapperUtil
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceManager
import net.cynevel.big_shot_lib.api.util.resources.NeoTagKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.impl.meshes.NeoVertexFormatImpl

import org.lwjgl.opengl.GL11
import org.joml.Vector2f
import org.joml.Vector3f

/**
 * Keeps no state of its own; most wrappers hold a reference to their argument, so later changes to
 * the wrapped object show through, while wrap(quad) copies its data into a TexturedQuad once.
 */
class WrapperUtilImpl : WrapperUtil {
    override fun wrap(manager: class_3300): NeoResourceManager {
        return WrapResourceManager(manager)
    }

    override fun wrap(target: class_276): GlFramebuffer {
        return object : GlFramebuffer {
            /**
             * Builds a new list on each call: the texture from method_30277 first, then whatever
             * DynamicBufferRegistry.buffers holds at that moment, so its size is one plus that
             * count.
             */
            override fun getColorAttachments(): List<GlFramebufferAttachment> {
                // Bind the texture briefly to read its internal format
                val stack = GlStateStack.textures[TextureType.TEXTURE_2D]!!
                // The query reads level 0 of whatever texture is bound to GL_TEXTURE_2D, so it
                // must sit between push and pop; the pop puts the earlier binding back.
                stack.push(target.method_30277())
                val internalFormat = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_INTERNAL_FORMAT)
                stack.pop()

                // first throws NoSuchElementException if the queried internal format matches the
                // internalId of no TextureFormat entry.
                return listOf<GlFramebufferAttachment>(
                    NeoTexture2D(
                        target.method_30277(),
                        TextureFormat.entries.first { format ->
                            internalFormat == format.internalId
                        },
                        false
                    )
                ) + DynamicBufferRegistry.buffers
            }

            override fun getDepthAttachment(): GlFramebufferAttachment? {
                // An id of -1 returns null before anything is pushed, so no bind is attempted for
                // that id.
                if (target.method_30278() == -1) return null

                val stack = GlStateStack.textures[TextureType.TEXTURE_2D]!!
                stack.push(target.method_30278())
                val internalFormat = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_INTERNAL_FORMAT)
                stack.pop()

                return NeoTexture2D(
                    target.method_30278(),
                    TextureFormat.entries.first { format ->
                        internalFormat == format.internalId
                    },
                    false
                )
            }

            /**
             * These read field_1482 and field_1481, while viewport reads field_1480 and
             * field_1477.
             */
            override fun getWidth() = target.field_1482
            override fun getHeight() = target.field_1481

            override fun resize(width: Int, height: Int) {
                target.method_1234(width, height, class_310.field_1703)
            }

            override fun clear(vararg bits: ClearBit) {
                // Nothing here binds target, so the clear acts on whatever framebuffer is bound
                // when it is called.
                OpenGL.clear(ClearBit.initAndGetClearMask(bits))
            }

            override fun viewport() {
                OpenGL.viewport(
                    0,
                    0,
                    target.field_1480,
                    target.field_1477
                )
            }

            /**
             * With pushStack the id from field_1476 goes onto GlStateStack.framebuffer so
             * unbind(true) can return to the earlier framebuffer; bind(true) pairs with
             * unbind(true) and bind(false) with unbind(false), since mixing them leaves the stack
             * with an extra or missing entry.
             */
            override fun bind(pushStack: Boolean) {
                if (pushStack) GlStateStack.framebuffer.push(target.field_1476)
                else target.method_1235(false)
            }

            override fun unbind(popStack: Boolean) {
                if (popStack) GlStateStack.framebuffer.pop()
                else target.method_1240()
            }

            override fun free() {
                target.method_1238()
            }
        }
    }

    override fun <T> wrap(registry: class_2378<T>): NeoRegistry<T> {
        return object : NeoRegistry<T> {
            override fun key() = BigShotLib.toNeo(registry.method_30517())

            override fun get(value: ResourceIdentifier) = registry.method_10223(BigShotLib.toMojang(value))
            /**
             * orElseThrow throws NoSuchElementException when the value has no key in this
             * registry.
             */
            override fun getKey(value: T) = BigShotLib.toNeo(registry.method_29113(value).orElseThrow())
            override fun contains(value: ResourceIdentifier) = registry.method_10250(BigShotLib.toMojang(value))

            /**
             * Each key is paired with the registry's own location from method_30517, so every
             * element of the set names both the registry and the entry.
             */
            override fun keys() = registry.method_10235().stream().map { key ->
                NeoResourceKey(
                    BigShotLib.toNeo(registry.method_30517().method_29177()),
                    BigShotLib.toNeo(key)
                )
            }.collect(Collectors.toSet())

            /**
             * Builds a new unordered set on each call.
             */
            override fun entries() = registry.method_29722().stream().map { entry ->
                BigShotLib.toNeo(entry.key) to entry.value
            }.collect(Collectors.toSet())

            /**
             * Calls entries again, so each call rebuilds the set; keep one result when iterating
             * many times.
             */
            override fun values() = entries().map { it.second }

            /**
             * Returns null when the registry has no such tag; otherwise the set holds comp_349 of
             * each element of the tag.
             */
            override fun getTag(key: NeoTagKey): Set<T>? = registry.method_40266(BigShotLib.toMojang(key)).map { set ->
                set.method_40239().map { it.comp_349() }.collect(Collectors.toSet())
            }.getOrNull()

            override fun tags() = registry.method_40272().map { BigShotLib.toNeo(it.first) }.collect(Collectors.toSet())
        }
    }

    override fun wrap(access: class_5455) = object : NeoRegistryAccess {
        // Returns null when access has no registry for the key; this@WrapperUtilImpl is needed so
        // wrap resolves to the class's registry overload and not to the anonymous object.
        override fun <T> registry(key: NeoResourceKey<class_2378<T>>): NeoRegistry<T>? = access
            .method_33310(BigShotLib.toMojang(key))
            .map { this@WrapperUtilImpl.wrap(it) }
            .getOrNull()
    }

    override fun wrap(quad: class_777): TexturedQuad {
        // Start offsets step by 8 ints, giving 0, 8, 16 and 24; vertex 2 starts at 16, so its x is
        // data[16] and its u is data[20].
        val vertices = IntStream.range(0, 4).mapToObj { it * 8 }.map { index ->
            wrapVertex(quad, index)
        }.toList()

        // Positions fill the first four arguments and UVs the last four, both in vertex order 0 to
        // 3.
        return TexturedQuad(
            vertices[0].first,
            vertices[1].first,
            vertices[2].first,
            vertices[3].first,
            vertices[0].second,
            vertices[1].second,
            vertices[2].second,
            vertices[3].second
        )
    }

    override fun wrap(consumer: class_4588): NeoVertexConsumer {
        return WrapVertexConsumer(consumer)
    }

    override fun createVertexFormatBuilder(): NeoVertexFormat.Builder {
        return NeoVertexFormatImpl.BuilderImpl()
    }

    /**
     * Each element method builds a new ElementImpl around a fixed class_296 constant.
     */
    override fun positionVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(class_296.field_52107)
    }

    override fun colorVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(class_296.field_52108)
    }

    override fun textureUVVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(class_296.field_52109)
    }

    override fun overlayUVVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(class_296.field_52111)
    }

    override fun lightUVVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(class_296.field_52112)
    }

    override fun normalVertexElement(): NeoVertexFormat.Element {
        return NeoVertexFormatImpl.ElementImpl(class_296.field_52113)
    }

    /**
     * Each format method builds a new NeoVertexFormatImpl, while the class_290 constant inside is
     * shared.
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

    override fun getIndexType(state: class_9801.class_4574): GlIndexType {
        return BigShotLib.toNeo(state.comp_753())
    }

    override fun createBufferBuilder(buffer: class_9799, mode: GlShapeType, format: NeoVertexFormat): class_287 {
        // The cast throws ClassCastException for any NeoVertexFormat not made by
        // NeoVertexFormatImpl, such as one from another implementation.
        return class_287(buffer, BigShotLib.toMojang(mode), (format as NeoVertexFormatImpl).inner)
    }

    // Each vertex spans 8 ints: position at offsets 0..2, UV at offsets 4..5
    private fun wrapVertex(quad: class_777, index: Int): Pair<Vector3f, Vector2f> {
        // data must hold at least index + 6 ints; the last vertex, starting at 24, reads up to
        // data[29].
        val data = quad.method_3357()
        // Float.fromBits keeps the raw bit pattern, so the int 0x3F800000 becomes 1.0f; offsets 3,
        // 6 and 7 of each vertex are never read.
        val x = Float.fromBits(data[index])
        val y = Float.fromBits(data[index + 1])
        val z = Float.fromBits(data[index + 2])
        val u = Float.fromBits(data[index + 4])
        val v = Float.fromBits(data[index + 5])

        return Pair(
            Vector3f(x, y, z),
            Vector2f(u, v)
        )
    }
}
