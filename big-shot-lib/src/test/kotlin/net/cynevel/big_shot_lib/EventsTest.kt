/*
 * Drives the shared test game through frames, window resizes, level and chunk changes, debug
 * screen queries and frame flips. It checks what the listeners in BigShotClientEventStorage and
 * BigShotCommonEventStorage receive, and in which order. Each test wraps the calls under test in
 * the listening helper. Listeners only append to local lists, and the tests assert on those lists
 * after the block ends.
 */
package net.cynevel.big_shot_lib

import com.mojang.blaze3d.systems.RenderSystem
import java.util.function.Consumer
import net.minecraft.class_11631
import net.minecraft.class_11632
import net.minecraft.class_243
import net.minecraft.class_2818
import net.minecraft.class_3218
import net.minecraft.class_638
import net.minecraft.class_9779
import net.minecraft.class_9922
import net.cynevel.big_shot_lib.api.client.registration.events.RenderEventData
import net.cynevel.big_shot_lib.api.registration.events.ChunkChangedEvent
import net.cynevel.big_shot_lib.mixin.DebugScreenEntriesAccessor
import org.joml.Matrix4f
import org.joml.Vector3f
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.opengl.GL11

class EventsTest {
    /**
     * Every test shares this one game, so any state a test changes carries into later tests unless
     * the test sets it back.
     */
    private val game = TestGame.game

    @Test
    fun `frame listeners run before and after the level render`() {
        val seen = mutableListOf<String>()
        // A level is set so the frame has one to render; the expected order includes the
        // level-render-end event between start and end.
        game.method_1481(class_638())
        listening(BigShotClientEventStorage.onFrameStart, Runnable { seen += "start" }) {
            listening(BigShotClientEventStorage.onLevelRenderEnd, { _: RenderEventData -> seen += "level" }) {
                listening(BigShotClientEventStorage.onFrameEnd, Runnable { seen += "end" }) {
                    // Renders one frame. The three nested listeners only append, so seen holds the
                    // order in which they fired.
                    game.field_1773.method_3188(class_9779(1f))
                }
            }
        }
        assertEquals(listOf("start", "level", "end"), seen)
    }

    @Test
    fun `resizing the window reports the main target's new size`() {
        val sizes = mutableListOf<Pair<Int, Int>>()
        listening(BigShotClientEventStorage.onWindowResized, { width: Int, height: Int -> sizes += width to height }) {
            // Two resizes give two events, 640x360 then 854x480. Each size is applied with setSize
            // and then passed on by method_15993.
            game.method_22683().setSize(640, 360)
            game.method_15993()
            game.method_22683().setSize(854, 480)
            game.method_15993()
        }
        assertEquals(listOf(640 to 360, 854 to 480), sizes)
    }

    @Test
    fun `changing the level reports the old and the new one`() {
        val first = class_638()
        val second = class_638()
        // Clearing the level first makes the first reported change start from null.
        game.method_1481(null)
        val changes = mutableListOf<Pair<class_638?, class_638?>>()
        listening(BigShotClientEventStorage.onLevelChanged, { old: class_638?, new: class_638? -> changes += old to new }) {
            game.method_1481(first)
            game.method_1481(second)
        }
        // Each change pairs the level that was set before with the new one: null to first, then
        // first to second.
        assertEquals(listOf(null to first, first to second), changes)
    }

    @Test
    fun `chunk listeners hear full loads and unloads`() {
        val level = class_3218()
        val changes = mutableListOf<Triple<class_3218?, class_2818?, class_2818?>>()
        listening(BigShotCommonEventStorage.onChunkChanged, ChunkChangedEvent { l, unloaded, loaded -> changes += Triple(l, unloaded, loaded) }) {
            // Loads and then unloads chunk 7. Each event arrives as a (level, unloaded, loaded)
            // triple.
            level.getChunkMap().load(7L)
            level.getChunkMap().unload(7L)
        }
        // The test does not build the chunk itself, so it takes the loaded chunk from the first
        // event.
        val chunk = changes[0].third!!
        assertEquals(7L, chunk.getPos())
        // On load the level slot is null, while on unload it holds the level, and the same chunk
        // object comes back as the unloaded one.
        assertEquals(listOf(Triple(null, null, chunk), Triple(level, chunk, null)), changes)
    }

    @Test
    fun `level render end hands the listeners the frame's matrices with blending off`() {
        val level = class_638()
        game.method_1481(level)
        val camera = game.field_1773.method_19418()
        // The camera sits at (1,2,3). So the expected view matrix is the frustum rotation followed
        // by a translation by (-1,-2,-3).
        camera.setPosition(class_243(1.0, 2.0, 3.0))
        val projection = Matrix4f().perspective(1.2f, 16f / 9f, 0.05f, 1000f)
        val frustumMatrix = Matrix4f().rotateY(0.5f)
        RenderSystem.setProjectionMatrix(projection)
        // Blending is switched on before the render, so the listener's reading shows that the
        // render turned it off.
        GL11.glEnable(GL11.GL_BLEND)
        val received = mutableListOf<RenderEventData>()
        var blend = true
        listening(BigShotClientEventStorage.onLevelRenderEnd, { data: RenderEventData -> received += data; blend = GL11.glIsEnabled(GL11.GL_BLEND) }) {
            // Calls the level render directly instead of a full frame; single() below requires
            // exactly one event.
            game.field_1769.method_22710(class_9922.UNPOOLED, class_9779(1f), false, camera, game.field_1773, frustumMatrix, projection)
        }
        val data = received.single()
        val view = Matrix4f(frustumMatrix).translate(-1f, -2f, -3f)
        assertFalse(blend)
        assertSame(level, data.level)
        assertSame(camera, data.camera)
        // Confirms the render did not change the caller's frustum matrix in place.
        assertEquals(Matrix4f().rotateY(0.5f), frustumMatrix)
        // Float matrices are compared with tolerances: 1e-5 for the view and 1e-3 for the
        // inverses.
        assertTrue(view.equals(data.viewMatrix, 1e-5f))
        assertTrue(Matrix4f(projection).invert().equals(data.inverseProjectionMatrix, 1e-3f))
        assertTrue(Matrix4f(frustumMatrix).invert().equals(data.inverseFrustumMatrix, 1e-3f))
        // A point in front of the camera is inside the frustum, one behind it is not
        assertTrue(data.frustum.testPoint(Vector3f(0f, 0f, -10f).mulPosition(Matrix4f(view).invert())))
        assertFalse(data.frustum.testPoint(Vector3f(0f, 0f, 10f).mulPosition(Matrix4f(view).invert())))
        // The event's width and height are the main target's two size fields.
        assertEquals(game.method_1522().field_1482 to game.method_1522().field_1481, data.width to data.height)
    }

    @Test
    fun `debug screen entries show when flagged or when debug info is not reduced`() {
        val always = true to Consumer<Consumer<String>> { it.accept("always") }
        val full = false to Consumer<Consumer<String>> { it.accept("full only") }
        // One entry is flagged true and one false. In the expected output, each entry is preceded
        // by an empty line.
        listening(BigShotClientEventStorage.debugScreenInfo, always, full) {
            game.reducedDebugInfo = false
            // With full debug info, both entries appear at the end: "", always, "", full only.
            assertEquals(listOf("", "always", "", "full only"), game.debugInformation().takeLast(4))
            game.reducedDebugInfo = true
            // With reduced info, only the flagged entry remains.
            assertEquals(listOf("", "always"), game.debugInformation().takeLast(2))
            assertFalse("full only" in game.debugInformation())
            // Sets the shared game's flag back to false for later tests.
            game.reducedDebugInfo = false
        }
        val entry = object : class_11632 {}
        // register returns the id it was given, and class_11631.allEntries then finds the same
        // entry object under that id.
        assertEquals(mcId("entry"), DebugScreenEntriesAccessor.register(mcId("entry"), entry))
        assertSame(entry, class_11631.allEntries()[mcId("entry")])
    }

    @Test
    fun `queued tasks run on the next frame flip, with tasks they queue`() {
        val ran = mutableListOf<String>()
        // The task queues another task while it runs. Both run in the same flip, so draining
        // continues until the queue is empty.
        BigShotLib.renderThreadQueue += Runnable {
            ran += "first"
            BigShotLib.renderThreadQueue += Runnable { ran += "queued while draining" }
        }
        RenderSystem.flipFrame(game.method_22683(), null)
        assertEquals(listOf("first", "queued while draining"), ran)
        // A second flip adds nothing, so each task ran exactly once.
        RenderSystem.flipFrame(game.method_22683(), null)
        assertEquals(2, ran.size)
    }
}
