/*
 * Gives the rest of the library one place for work queued for the render thread, for looking up
 * the framebuffer object a render target draws into, and for converting between the game's types
 * and the library's own identifier, key, tag key, shape and index types. Each conversion comes as
 * a toNeo/toMojang extension pair, so a value converted one way and back comes out equal. The key
 * and tag conversions are built on the identifier pair, so they all agree on namespace and path.
 * The index-type pair is the one lossy case, because UBYTE converts to null.
 */
package net.cynevel.big_shot_lib

import com.mojang.blaze3d.systems.RenderSystem

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import net.minecraft.class_11391
import net.minecraft.class_276
import net.minecraft.class_293
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_6862
import net.cynevel.big_shot_lib.api.client.opengl.util.GlIndexType
import net.cynevel.big_shot_lib.api.client.opengl.util.GlShapeType
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.NeoTagKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

object BigShotLib {
    /**
     * Tasks for the render thread: the game runs them when it next flips its frame.
     */
    @JvmField
    val renderThreadQueue: Queue<Runnable> = ConcurrentLinkedQueue()

    /**
     * The framebuffer object that the game binds when it draws into the target: the one its colour
     * texture view makes for its depth texture.
     */
    @JvmStatic
    fun glId(target: class_276): Int =
        (target.method_71639() as class_11391).getFbo(RenderSystem.getDevice().directStateAccess(), target.method_30278())

    @JvmStatic
    fun class_2960.toNeo(): ResourceIdentifier {
        // The namespace comes from method_12836 and the path from method_12832, so converting back
        // with method_60655 rebuilds the same identifier.
        val namespace = method_12836()
        val path = method_12832()

        return ResourceIdentifier(namespace, path)
    }

    @JvmStatic
    fun ResourceIdentifier.toMojang(): class_2960 {
        return class_2960.method_60655(namespace, path)
    }

    /**
     * Both halves are converted as plain identifiers: method_41185 gives the registry's identifier
     * and method_29177 gives the entry's.
     */
    @JvmStatic
    fun <T> class_5321<T>.toNeo(): NeoResourceKey<T> {
        val registry = method_41185().toNeo()
        val id = method_29177().toNeo()

        return NeoResourceKey(registry, id)
    }

    @JvmStatic
    fun <T> NeoResourceKey<T>.toMojang(): class_5321<T> {
        // The registry half is held as a bare identifier, so method_29180 first wraps it back into
        // a registry key before method_29179 pairs it with the entry location.
        val registry = class_5321.method_29180<T>(registry.toMojang())
        return class_5321.method_29179(registry, location.toMojang())
    }

    @JvmStatic
    fun <T> class_6862<T>.toNeo(): NeoTagKey<T> {
        // comp_326 yields a full registry key, but the tag key stores only its location, so the
        // registry's own parent registry is dropped here.
        val registry = comp_326().toNeo().location
        val id = comp_327().toNeo()

        return NeoTagKey<T>(registry, id)
    }

    @JvmStatic
    fun <T> NeoTagKey<T>.toMojang(): class_6862<T> {
        // The registry key is rebuilt from the bare identifier, the same way as for resource keys,
        // before method_40092 builds the tag.
        val registry = class_5321.method_29180<T>(registry.toMojang())
        return class_6862.method_40092(registry, location.toMojang())
    }

    /**
     * Each of the eight constants maps to the GlShapeType of the same name, and toMojang below
     * maps them straight back.
     */
    @JvmStatic
    fun class_293.class_5596.toNeo(): GlShapeType = when (this) {
        class_293.class_5596.field_27377 -> GlShapeType.LINES
        class_293.class_5596.field_27378 -> GlShapeType.LINE_STRIP
        class_293.class_5596.field_29344 -> GlShapeType.DEBUG_LINES
        class_293.class_5596.field_29345 -> GlShapeType.DEBUG_LINE_STRIP
        class_293.class_5596.field_27379 -> GlShapeType.TRIANGLES
        class_293.class_5596.field_27380 -> GlShapeType.TRIANGLE_STRIP
        class_293.class_5596.field_27381 -> GlShapeType.TRIANGLE_FAN
        class_293.class_5596.field_27382 -> GlShapeType.QUADS
    }

    @JvmStatic
    fun GlShapeType.toMojang(): class_293.class_5596 = when (this) {
        GlShapeType.LINES -> class_293.class_5596.field_27377
        GlShapeType.LINE_STRIP -> class_293.class_5596.field_27378
        GlShapeType.DEBUG_LINES -> class_293.class_5596.field_29344
        GlShapeType.DEBUG_LINE_STRIP -> class_293.class_5596.field_29345
        GlShapeType.TRIANGLES -> class_293.class_5596.field_27379
        GlShapeType.TRIANGLE_STRIP -> class_293.class_5596.field_27380
        GlShapeType.TRIANGLE_FAN -> class_293.class_5596.field_27381
        GlShapeType.QUADS -> class_293.class_5596.field_27382
    }

    /**
     * Only two Mojang index types are matched here, while GlIndexType also has UBYTE, so not every
     * GlIndexType can come from this direction.
     */
    @JvmStatic
    fun class_293.class_5595.toNeo(): GlIndexType = when (this) {
        class_293.class_5595.field_27372 -> GlIndexType.USHORT
        class_293.class_5595.field_27373 -> GlIndexType.UINT

    }

    /**
     * The nullable return makes callers handle UBYTE themselves, for example by widening indices
     * to USHORT before converting.
     */
    @JvmStatic
    fun GlIndexType.toMojang(): class_293.class_5595? = when (this) {
        GlIndexType.UBYTE -> null // no unsigned byte index type on the Mojang side
        GlIndexType.USHORT -> class_293.class_5595.field_27372
        GlIndexType.UINT -> class_293.class_5595.field_27373
    }
}
