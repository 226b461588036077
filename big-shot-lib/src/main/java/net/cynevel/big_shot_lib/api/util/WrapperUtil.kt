/*
 * Declares the bridge from the game's registry, resource and rendering objects to this library's
 * types. It covers wrap overloads, getters for vertex elements and named vertex formats, and two
 * buffer helpers. Callers go through the companion, so API code holds no reference to an
 * implementation class.
 */
package net.cynevel.big_shot_lib.api.util

import net.minecraft.class_2378
import net.minecraft.class_287
import net.minecraft.class_3300
import net.minecraft.class_4588
import net.minecraft.class_5455
import net.minecraft.class_777
import net.minecraft.class_9799
import net.minecraft.class_9801
import net.cynevel.big_shot_lib.api.BigShotApi
import net.cynevel.big_shot_lib.api.client.opengl.util.GlIndexType
import net.cynevel.big_shot_lib.api.client.opengl.util.GlShapeType
import net.cynevel.big_shot_lib.api.client.rendering.meshes.NeoVertexConsumer
import net.cynevel.big_shot_lib.api.client.rendering.meshes.NeoVertexFormat
import net.cynevel.big_shot_lib.api.client.rendering.meshes.TexturedQuad
import net.cynevel.big_shot_lib.api.services.NeoResourceManager

/**
 * Wraps the game's objects in the library's types. Called as WrapperUtil.wrap(..): the companion hands
 * each call to the service that META-INF/services names.
 */
interface WrapperUtil {
    fun wrap(manager: class_3300): NeoResourceManager
    fun wrap(quad: class_777): TexturedQuad
    fun <T> wrap(registry: class_2378<T>): NeoRegistry<T>
    fun wrap(access: class_5455): NeoRegistryAccess
    fun wrap(consumer: class_4588): NeoVertexConsumer

    /**
     * With NeoVertexFormatImpl, add casts each element to ElementImpl, so elements must come from
     * that same implementation, such as the element getters below.
     */
    fun createVertexFormatBuilder(): NeoVertexFormat.Builder
    fun positionVertexElement(): NeoVertexFormat.Element
    fun colorVertexElement(): NeoVertexFormat.Element
    fun textureUVVertexElement(): NeoVertexFormat.Element
    fun overlayUVVertexElement(): NeoVertexFormat.Element
    fun lightUVVertexElement(): NeoVertexFormat.Element
    fun normalVertexElement(): NeoVertexFormat.Element

    fun blitScreenVertexFormat(): NeoVertexFormat
    fun blockVertexFormat(): NeoVertexFormat
    fun newEntityVertexFormat(): NeoVertexFormat
    fun particleVertexFormat(): NeoVertexFormat
    fun positionVertexFormat(): NeoVertexFormat
    fun positionColorVertexFormat(): NeoVertexFormat
    fun positionColorNormalVertexFormat(): NeoVertexFormat
    fun positionColorLightVertexFormat(): NeoVertexFormat
    fun positionTexVertexFormat(): NeoVertexFormat
    fun positionTexColorVertexFormat(): NeoVertexFormat
    fun positionColorTexLightVertexFormat(): NeoVertexFormat
    fun positionTexLightColorVertexFormat(): NeoVertexFormat
    fun positionTexColorNormalVertexFormat(): NeoVertexFormat

    /**
     * Converts the index type held by a class_9801.class_4574 into the library's GlIndexType.
     */
    fun getIndexType(state: class_9801.class_4574): GlIndexType
    /**
     * Builds the game's class_287 over the given class_9799 storage, taking the library's shape
     * type and format in place of the game's.
     */
    fun createBufferBuilder(buffer: class_9799, mode: GlShapeType, format: NeoVertexFormat): class_287

    /**
     * The delegate expression runs once, when the companion is first initialized, so loadService
     * is called a single time and every later call goes to that same instance.
     */
    companion object : WrapperUtil by BigShotApi.loadService(WrapperUtil::class)
}
