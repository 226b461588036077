/*
 * Checks the GL state the library builds around the game's framebuffers: the dynamic buffer
 * attachments, blend mirroring onto draw buffers 1 and 2, and draw buffers during entity shadows.
 * It also covers the framebuffer wrapper and the binding of the fog uniform block. The helpers
 * read state straight from GL. Tests bind framebuffers themselves and express expected values as
 * offsets from GL_COLOR_ATTACHMENT0. All tests share one game, so a test that changes it, such as
 * the main target's size, sets it back.
 */
package net.cynevel.big_shot_lib

import com.mojang.blaze3d.opengl.GlStateManager
import com.mojang.blaze3d.systems.RenderSystem
import java.nio.ByteBuffer
import net.minecraft.class_10868
import net.minecraft.class_1921
import net.minecraft.class_287
import net.minecraft.class_290
import net.minecraft.class_293
import net.minecraft.class_2960
import net.minecraft.class_4597
import net.minecraft.class_6367
import net.minecraft.class_9799
import net.minecraft.class_9801
import net.cynevel.big_shot_lib.api.BigShotApi
import net.cynevel.big_shot_lib.api.client.opengl.shaders.GlShader
import net.cynevel.big_shot_lib.api.client.opengl.util.FogUtil
import net.cynevel.big_shot_lib.api.client.rendering.textures.ClearBit
import net.cynevel.big_shot_lib.api.client.rendering.textures.NeoTexture2D
import net.cynevel.big_shot_lib.api.client.rendering.textures.TextureFormat
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.AlbedoDynamicBuffer
import net.cynevel.big_shot_lib.api.client.util.dynamic_buffers.NormalsDynamicBuffer
import net.cynevel.big_shot_lib.impl.util.WrapperUtilImpl
import net.cynevel.big_shot_lib.mixin.GlBufferAccessor
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL20
import org.lwjgl.opengl.GL30
import org.lwjgl.opengl.GL31
import org.lwjgl.opengl.GL32

class OpenGlTest {
    private val game = TestGame.game
    /**
     * The two dynamic buffers are expected at att0 + 1 and att0 + 2.
     */
    private val att0 = GL30.GL_COLOR_ATTACHMENT0

    private fun bind(fbo: Int) = GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, fbo)
    private fun bound() = GL11.glGetInteger(GL30.GL_FRAMEBUFFER_BINDING)
    /**
     * Reads draw buffers 0 to 2, each as an attachment enum or GL_NONE.
     */
    private fun drawBuffers() = (0..2).map { GL11.glGetInteger(GL20.GL_DRAW_BUFFER0 + it) }
    /**
     * Reads blend flags for draw buffers 1 and 2 only, the ones DynamicBufferRegistry toggles.
     */
    private fun blendOfBuffers() = (1..2).map { GL30.glIsEnabledi(GL11.GL_BLEND, it) }

    /** The attached texture at points 1 and 2, the draw buffers and the width and height of attachment 1's texture. */
    private fun attachments(fbo: Int): List<Any> {
        // Leaves fbo bound afterwards, and also leaves attachment 1's texture bound to
        // GL_TEXTURE_2D.
        bind(fbo)
        val names = (1..2).map { GL30.glGetFramebufferAttachmentParameteri(GL30.GL_FRAMEBUFFER, att0 + it, GL30.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME) }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, names[0])
        // Returns seven values: two names, three draw buffers, width and height. With no texture
        // at attachment 1, the name is 0 and both sizes read back as 0.
        return names + drawBuffers() + listOf(GL11.GL_TEXTURE_WIDTH, GL11.GL_TEXTURE_HEIGHT).map { GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, it) }
    }

    @Test
    fun `the main and item-entity framebuffers get the dynamic buffers, other ones do not`() {
        val main = game.method_1522()
        // Sizing main to 300x200 makes the size check specific to this test.
        main.method_1234(300, 200)
        // A fresh framebuffer is bound before glId so the test can see that glId puts that binding
        // back.
        val before = GL30.glGenFramebuffers()
        bind(before)
        val fbo = BigShotLib.glId(main)
        assertEquals(before, bound())
        val dynamic = listOf(NormalsDynamicBuffer.texture.id, AlbedoDynamicBuffer.texture.id)
        // For main, the expected values are: the normals and albedo textures at attachments 1 and
        // 2, draw buffers 0 to 2 all active, and 300x200.
        assertEquals(dynamic + listOf(att0, att0 + 1, att0 + 2, 300, 200), attachments(fbo))
        val itemEntity = game.field_1769.method_29361()!!
        assertEquals(dynamic + listOf(att0, att0 + 1, att0 + 2, itemEntity.field_1482, itemEntity.field_1481), attachments(BigShotLib.glId(itemEntity)))
        // A newly made class_6367 has neither texture and draws to attachment 0 alone, giving 0,
        // 0, att0, NONE, NONE, 0, 0.
        assertEquals(listOf(0, 0, att0, GL11.GL_NONE, GL11.GL_NONE, 0, 0), attachments(BigShotLib.glId(class_6367("other", 16, 16, true))))
        // Sets main back to 854x480 for the other tests that share the game.
        main.method_1234(854, 480)
    }

    @Test
    fun `blending is mirrored onto the dynamic buffers only on the main framebuffer`() {
        val main = BigShotLib.glId(game.method_1522())
        val other = BigShotLib.glId(class_6367("other", 16, 16, false))
        // Runs the same steps on main and on a plain framebuffer; the expected flags depend on fbo
        // == main.
        for (fbo in listOf(main, other)) {
            bind(fbo)
            // The game's switch is cached, so a second call reaches GL only through the mirror
            GlStateManager._enableBlend()
            (1..2).forEach { GL30.glDisablei(GL11.GL_BLEND, it) }
            // Buffers 1 and 2 were just turned off directly, so this second enable shows whether
            // the mirror turns them back on.
            GlStateManager._enableBlend()
            // On main both read true; on the other framebuffer both stay false.
            assertEquals(List(2) { fbo == main }, blendOfBuffers())
            // Runs the same check in reverse: buffers 1 and 2 are turned on directly, then a
            // second disable should turn them off on main only.
            GlStateManager._disableBlend()
            (1..2).forEach { GL30.glEnablei(GL11.GL_BLEND, it) }
            GlStateManager._disableBlend()
            assertEquals(List(2) { fbo != main }, blendOfBuffers())
        }
    }

    @Test
    fun `entity shadows draw into attachment 0 alone, other render types leave the draw buffers`() {
        // Main is bound so that its three active draw buffers are the starting state.
        bind(BigShotLib.glId(game.method_1522()))
        val during = mutableListOf<List<Int>>()
        val format = class_290.field_1592
        val quads = class_293.class_5596.field_27382
        // The builder hands back an empty mesh whose close records the draw buffers. The source
        // closes it inside method_60893, so the record shows the state during the draw.
        fun builder() = object : class_287(class_9799(64), quads, format) {
            override fun method_60794() = object : class_9801(ByteBuffer.allocate(0), class_4574(format, 4, 6, quads, class_293.class_5595.field_27372)) {
                override fun close() { during += drawBuffers() }
            }
        }
        val source = class_4597.class_4598()
        // Shadow render type: only attachment 0 is active during the draw, and all three draw
        // buffers are back afterwards.
        source.method_60893(class_1921.method_24469(class_2960.method_60656("textures/misc/shadow.png")), builder())
        assertEquals(listOf(att0, GL11.GL_NONE, GL11.GL_NONE), during[0])
        assertEquals(listOf(att0, att0 + 1, att0 + 2), drawBuffers())
        // Sets a non-default two-buffer state, to show that another render type keeps it both
        // during and after the draw.
        GL20.glDrawBuffers(intArrayOf(att0, att0 + 1))
        source.method_60893(class_1921("other", {}, {}), builder())
        assertEquals(listOf(att0, att0 + 1, GL11.GL_NONE), during[1])
        assertEquals(during[1], drawBuffers())
    }

    @Test
    fun `the framebuffer wrapper reads and drives its render target`() {
        val target = class_6367("wrapped", 64, 32, true)
        val framebuffer = WrapperUtilImpl().wrap(target)
        val color = NeoTexture2D((target.method_30277() as class_10868).method_68427(), TextureFormat.RGBA8, false)
        // The wrapper lists the target's own color texture first, then the two dynamic buffers.
        assertEquals(listOf(color, NormalsDynamicBuffer, AlbedoDynamicBuffer), framebuffer.colorAttachments)
        assertEquals(NeoTexture2D((target.method_30278() as class_10868).method_68427(), TextureFormat.DEPTH32, false), framebuffer.depthAttachment)
        // A target built with false as its last argument reports a null depth attachment.
        assertNull(WrapperUtilImpl().wrap(class_6367("no depth", 8, 8, false)).depthAttachment)
        assertEquals(color, WrapperUtilImpl.mojangTextureToNeo(target.method_30277()))
        assertEquals(64 to 32, framebuffer.width() to framebuffer.height())

        framebuffer.resize(40, 20)
        // After resizing to 40x20, viewport sets the GL viewport to 0, 0, 40, 20.
        framebuffer.viewport()
        val viewport = IntArray(4).also { GL11.glGetIntegerv(GL11.GL_VIEWPORT, it) }
        assertArrayEquals(intArrayOf(0, 0, 40, 20), viewport)
        assertEquals(40 to 20, framebuffer.width() to framebuffer.height())

        val before = GL30.glGenFramebuffers()
        bind(before)
        // bind(true) and unbind(true) are checked against a previously bound framebuffer;
        // unbind(true) brings that one back.
        framebuffer.bind(true)
        assertEquals(BigShotLib.glId(target), bound())
        framebuffer.unbind(true)
        assertEquals(before, bound())
        framebuffer.bind(false)
        GL11.glClearColor(1f, 0f, 0f, 1f)
        // The clear color is red, so pixel (0,0) read back as floats gives 1, 0, 0, 1.
        framebuffer.clear(ClearBit.COLOR, ClearBit.DEPTH)
        val pixel = FloatArray(4).also { GL11.glReadPixels(0, 0, 1, 1, GL11.GL_RGBA, GL11.GL_FLOAT, it) }
        assertArrayEquals(floatArrayOf(1f, 0f, 0f, 1f), pixel)
        framebuffer.unbind(false)
        // unbind(false) leaves framebuffer 0 bound, not the one bound before.
        assertEquals(0, bound())
        framebuffer.free()
        // free releases the color texture, and the target reports none afterwards.
        assertNull(target.method_30277())
    }

    /**
     * Links a program from a vertex shader that outputs a zero position and the given fragment
     * body; each source gets a #version 330 core line first.
     */
    private fun program(fragment: String): Int {
        val program = GL20.glCreateProgram()
        for ((type, source) in listOf(GL20.GL_VERTEX_SHADER to "void main() { gl_Position = vec4(0.0); }", GL20.GL_FRAGMENT_SHADER to fragment)) {
            val shader = GL20.glCreateShader(type)
            GL20.glShaderSource(shader, "#version 330 core\n$source")
            GL20.glCompileShader(shader)
            GL20.glAttachShader(program, shader)
        }
        GL20.glLinkProgram(program)
        return program
    }

    @Test
    fun `fog binds the game's fog slice to a shader's Fog block`() {
        // One program declares a std140 Fog block and the other declares none.
        val withFog = program("layout(std140) uniform Fog { vec4 FogColor; };\nout vec4 color;\nvoid main() { color = FogColor; }")
        val without = program("out vec4 color;\nvoid main() { color = vec4(1.0); }")
        val fogUtil = BigShotApi.loadService(FogUtil::class)
        val fog = RenderSystem.getShaderFog()!!
        val index = GL31.glGetUniformBlockIndex(withFog, "Fog")
        // Clears the binding point numbered like the block index to buffer 0, so a later nonzero
        // value can only come from upload.
        GL30.glBindBufferBase(GL31.GL_UNIFORM_BUFFER, index, 0)
        // Neither upload here binds anything: the first has no fog set, and the second shader has
        // no Fog block. The point therefore still reads 0.
        RenderSystem.setShaderFog(null)
        fogUtil.upload(GlShader(withFog))
        RenderSystem.setShaderFog(fog)
        fogUtil.upload(GlShader(without))
        assertEquals(0, GL30.glGetIntegeri(GL31.GL_UNIFORM_BUFFER_BINDING, index))

        fogUtil.upload(GlShader(withFog))
        // Upload sets the block's binding to its own index.
        assertEquals(index, GL31.glGetActiveUniformBlocki(withFog, index, GL31.GL_UNIFORM_BLOCK_BINDING))
        // The fog buffer range is bound at that point, with its start and size taken from the fog
        // slice's offset and length.
        assertEquals((fog.buffer() as GlBufferAccessor).handle, GL30.glGetIntegeri(GL31.GL_UNIFORM_BUFFER_BINDING, index))
        assertEquals(fog.offset().toLong() to fog.length().toLong(),
            GL32.glGetInteger64i(GL31.GL_UNIFORM_BUFFER_START, index) to GL32.glGetInteger64i(GL31.GL_UNIFORM_BUFFER_SIZE, index))
    }
}
