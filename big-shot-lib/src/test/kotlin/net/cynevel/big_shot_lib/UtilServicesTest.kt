/*
 * Checks the library's utility services inside the started game. It covers WrapperUtil's wrapping
 * of registry access, vertex consumers and baked quads, its vertex elements, formats and builders,
 * the simple resource reloader, texture ids, GL id mapping and attribute setup, and the platform
 * helper. Services other than WrapperUtil are fetched with BigShotApi.loadService. Several tests
 * issue GL calls or reload resources, so they need the game field to have started the game first.
 */
package net.cynevel.big_shot_lib

import com.mojang.blaze3d.vertex.VertexFormatElement
import net.minecraft.class_2378
import net.minecraft.class_287
import net.minecraft.class_290
import net.minecraft.class_293
import net.minecraft.class_3300
import net.minecraft.class_5455
import net.minecraft.class_777
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.minecraft.class_9799
import net.minecraft.class_9801
import net.cynevel.big_shot_lib.BigShotLib.toNeo
import net.cynevel.big_shot_lib.api.BigShotApi
import net.cynevel.big_shot_lib.api.client.opengl.util.GlIndexType
import net.cynevel.big_shot_lib.api.client.opengl.util.GlShapeType
import net.cynevel.big_shot_lib.api.client.rendering.meshes.NeoVertexFormat
import net.cynevel.big_shot_lib.api.client.rendering.meshes.TexturedQuad
import net.cynevel.big_shot_lib.api.util.GlUtil
import net.cynevel.big_shot_lib.api.util.ResourceUtil
import net.cynevel.big_shot_lib.api.util.TextureUtil
import net.cynevel.big_shot_lib.api.util.WrapperUtil
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.impl.meshes.NeoVertexFormatImpl
import net.cynevel.big_shot_lib.impl.util.RegistryWrapper
import net.cynevel.big_shot_lib.impl.util.VertexConsumerWrapper
import net.cynevel.big_shot_lib.platform.services.PlatformHelper
import org.joml.Vector2f
import org.joml.Vector3f
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL15
import org.lwjgl.opengl.GL20
import org.lwjgl.opengl.GL30

class UtilServicesTest {
    /**
     * Starts the game before any GL call or reload in the tests below.
     */
    private val game = TestGame.game
    private val util = WrapperUtil

    @Test
    fun `registry access, vertex consumers and baked quads are wrapped`() {
        val access = util.wrap(class_5455.method_40302(class_7923.field_41167))
        // Looking up the block registry's key returns a RegistryWrapper around the game's own
        // registry object.
        assertSame(class_7923.field_41175, (access.registry(class_7924.field_41254.toNeo()) as RegistryWrapper).registry)
        // An unknown registry key gives null.
        assertNull(access.registry(NeoResourceKey<class_2378<String>>(ResourceIdentifier("minecraft", "root"), id("absent"))))
        val consumer = class_287(class_9799(16), class_293.class_5596.field_27379, class_290.field_1592)
        // The wrapper keeps the given consumer itself as inner.
        assertSame(consumer, (util.wrap(consumer) as VertexConsumerWrapper).inner)
        // Int i of the quad holds the float 10 * vertex + offset in the vertex
        val quad = util.wrap(class_777(IntArray(32) { (it / 8 * 10 + it % 8).toFloat().toRawBits() }))
        // Ints 0 to 2 of each 8-int vertex are read as the position, so vertex 2 gives (20, 21,
        // 22).
        val positions = (0..3).map { Vector3f(it * 10f, it * 10f + 1, it * 10f + 2) }
        // Ints 4 and 5 are read as the UV, so vertex 3 gives (34, 35); ints 3, 6 and 7 are not
        // part of the quad.
        val uvs = (0..3).map { Vector2f(it * 10f + 4, it * 10f + 5) }
        assertEquals(TexturedQuad(positions[0], positions[1], positions[2], positions[3], uvs[0], uvs[1], uvs[2], uvs[3]), quad)
    }

    @Test
    fun `vertex elements, formats and buffer builders come from the game`() {
        val elements = listOf(util.positionVertexElement(), util.colorVertexElement(), util.textureUVVertexElement(), util.overlayUVVertexElement(), util.lightUVVertexElement(), util.normalVertexElement())
        // Reads the game's static element fields by name through reflection, in the same order as
        // the getters above.
        val gameElements = with(VertexFormatElement::class.java) { listOf("POSITION", "COLOR", "UV0", "UV1", "UV2", "NORMAL").map { getField(it).get(null) } }
        assertEquals(gameElements, elements.map { (it as NeoVertexFormatImpl.ElementImpl).inner })
        // Formats are compared with the game's list index by index, so the two lists must stay in
        // the same order.
        val formats = listOf(util.blitScreenVertexFormat(), util.blockVertexFormat(), util.newEntityVertexFormat(), util.particleVertexFormat(), util.positionVertexFormat(),
            util.positionColorVertexFormat(), util.positionColorNormalVertexFormat(), util.positionColorLightVertexFormat(), util.positionTexVertexFormat(),
            util.positionTexColorVertexFormat(), util.positionColorTexLightVertexFormat(), util.positionTexLightColorVertexFormat(), util.positionTexColorNormalVertexFormat())
        val gameFormats = listOf(class_290.field_29336, class_290.field_1590, class_290.field_1580, class_290.field_1584, class_290.field_1592, class_290.field_1576, class_290.field_29337,
            class_290.field_21468, class_290.field_1585, class_290.field_1575, class_290.field_20888, class_290.field_1586, class_290.field_1577)
        assertEquals(gameFormats, formats.map { (it as NeoVertexFormatImpl).inner })

        val built = util.createVertexFormatBuilder().add("Position", elements[0]).add("Color", elements[1]).build()
        // The built format holds exactly the two added elements, in the order they were added.
        assertEquals(gameElements.take(2), (built as NeoVertexFormatImpl).inner.method_60835())
        // A draw state built with field_27373 as its index type reports UINT.
        assertEquals(GlIndexType.UINT, util.getIndexType(class_9801.class_4574(class_290.field_1592, 4, 6, class_293.class_5596.field_27382, class_293.class_5595.field_27373)))

        val builder = util.createBufferBuilder(class_9799(64), GlShapeType.TRIANGLES, util.positionVertexFormat())
        // Three vertices, enough for one triangle.
        repeat(3) { builder.method_22912(0f, 0f, 0f) }
        // The !! fails the test if the builder returns null after the vertices are added.
        val state = builder.method_60794()!!.method_60822()
        assertEquals(class_293.class_5596.field_27379 to class_290.field_1592, state.comp_752() to state.comp_749())
        // The builder casts the format to the library's implementation, so any other
        // NeoVertexFormat throws ClassCastException.
        assertThrows<ClassCastException> { util.createBufferBuilder(class_9799(64), GlShapeType.TRIANGLES, object : NeoVertexFormat {}) }
    }

    @Test
    fun `a simple reloader hands the resource manager to its consumer on each reload`() {
        val managers = mutableListOf<class_3300>()
        // The consumer is called with the game's resource manager on every reload.
        TestGame.resourceListeners.register(id("simple"), BigShotApi.loadService(ResourceUtil::class).createSimpleResourceReloader { managers += it })
        game.method_1521().join()
        // Two joined reloads must give two calls, each with the same manager.
        game.method_1521().join()
        assertEquals(listOf(game.method_1478(), game.method_1478()), managers)
    }

    @Test
    fun `the texture id is the one the game's texture manager holds`() {
        val textures = BigShotApi.loadService(TextureUtil::class)
        val id = textures.getMinecraftTextureId(mcId("textures/a.png"))
        // The id equals the one held by the game's texture manager for that path.
        assertEquals(game.method_1531().method_4619(mcId("textures/a.png")).method_4624(), id)
        // GL confirms the id names a real texture object.
        assertTrue(GL11.glIsTexture(id))
        assertNotEquals(id, textures.getMinecraftTextureId(mcId("textures/b.png")))
    }

    @Test
    fun `GL ids and buffer state come from the game's types`() {
        val gl = BigShotApi.loadService(GlUtil::class)
        // All eight shape types map to GL modes, and several share one: the first, fifth and last
        // all map to GL_TRIANGLES.
        assertEquals(listOf(GL11.GL_TRIANGLES, GL11.GL_TRIANGLE_STRIP, GL11.GL_LINES, GL11.GL_LINE_STRIP, GL11.GL_TRIANGLES, GL11.GL_TRIANGLE_STRIP, GL11.GL_TRIANGLE_FAN, GL11.GL_TRIANGLES),
            class_293.class_5596.entries.map { gl.toGlId(it) })
        assertEquals(listOf(GL11.GL_UNSIGNED_SHORT, GL11.GL_UNSIGNED_INT), class_293.class_5595.entries.map { gl.toGlId(it) })
        // Binds a fresh vertex array and array buffer so that initBufferState sets attribute
        // pointers on them rather than on leftover state.
        GL30.glBindVertexArray(GL30.glGenVertexArrays())
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, GL15.glGenBuffers())
        gl.initBufferState(class_290.field_1576)
        val queries = listOf(GL20.GL_VERTEX_ATTRIB_ARRAY_ENABLED, GL20.GL_VERTEX_ATTRIB_ARRAY_SIZE, GL20.GL_VERTEX_ATTRIB_ARRAY_TYPE, GL20.GL_VERTEX_ATTRIB_ARRAY_STRIDE)
        // Attribute 0 is three floats and attribute 1 is four unsigned bytes, both enabled with
        // stride 16, since 3 × 4 + 4 = 16 bytes per vertex.
        assertEquals(listOf(1, 3, GL11.GL_FLOAT, 16, 1, 4, GL11.GL_UNSIGNED_BYTE, 16), (0..1).flatMap { index -> queries.map { GL20.glGetVertexAttribi(index, it) } })
    }

    @Test
    fun `the platform answers what the loader and the mods' metadata say`() {
        val platform = BigShotApi.loadService(PlatformHelper::class)
        // The property is read on each call. It is cleared afterwards so that later checks see the
        // default.
        System.setProperty("fabric.development", "true")
        assertTrue(platform.isDevelopmentEnvironment())
        System.clearProperty("fabric.development")
        assertFalse(platform.isDevelopmentEnvironment())
        assertTrue(platform.isFlagEnabled(mcId("on")))
        assertFalse(platform.isFlagEnabled(mcId("off")))
        // A flag missing from the mods' metadata reads false, the same as one set to off.
        assertFalse(platform.isFlagEnabled(mcId("absent")))
    }
}
