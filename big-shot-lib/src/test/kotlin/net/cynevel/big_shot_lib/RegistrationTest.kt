/*
 * Exercises the library's registration factories inside a started game: reload listeners, key
 * mapping categories and mappings, new registries, lookups on a wrapped registry, content
 * registration, and the toNeo/toMojang converters. Each test reaches the factories through
 * TestGame, whose fields are set by the test entrypoint when the game starts. Registrations land
 * in game state that lasts for the whole test run, so each test uses its own ids under the test
 * namespace.
 */
package net.cynevel.big_shot_lib

import com.mojang.serialization.Lifecycle
import java.util.function.Supplier
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_2348
import net.minecraft.class_2370
import net.minecraft.class_2378
import net.minecraft.class_293
import net.minecraft.class_304
import net.minecraft.class_3675
import net.minecraft.class_4013
import net.minecraft.class_5321
import net.minecraft.class_6862
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.cynevel.big_shot_lib.BigShotLib.toMojang
import net.cynevel.big_shot_lib.BigShotLib.toNeo
import net.cynevel.big_shot_lib.api.client.opengl.util.GlIndexType
import net.cynevel.big_shot_lib.api.client.opengl.util.GlShapeType
import net.cynevel.big_shot_lib.api.services.NeoResourceManager
import net.cynevel.big_shot_lib.api.util.WrapperUtil
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceManagerReloadListener
import net.cynevel.big_shot_lib.api.util.resources.NeoTagKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.api.util.resources.ResourceRegistry
import net.cynevel.big_shot_lib.impl.registration.KeyMappingCategoryImpl
import net.cynevel.big_shot_lib.impl.util.RegistryWrapper
import net.cynevel.big_shot_lib.impl.util.ResourceManagerWrapper
import net.cynevel.big_shot_lib.mixin.KeyMappingCategoryAccessor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.lwjgl.glfw.GLFW

class RegistrationTest {
    /**
     * Reading TestGame.game starts the game on first use. The factory fields used below are set
     * only by that start, so this read must happen before any of them is touched.
     */
    private val game = TestGame.game

    @Test
    fun `reload listeners run on a client resource reload`() {
        // Records what each listener receives, in call order. The index checks below expect the
        // three listeners to run in the order they were registered.
        val seen = mutableListOf<Any>()
        // A listener of the game's own type receives the game's resource manager itself, not a
        // wrapper.
        TestGame.resourceListeners.register(id("game"), class_4013 { seen += it })
        // A library listener receives a NeoResourceManager, which the test expects to be a
        // ResourceManagerWrapper around that same manager.
        TestGame.resourceListeners.register(id("neo"), NeoResourceManagerReloadListener { seen += it })
        // Registered without a separate id; it records its own name, so the third entry can be
        // matched to it.
        TestGame.resourceListeners.register(object : ResourceRegistry<String> {
            override val name = id("registry")
            override fun onResourceManagerReload(manager: NeoResourceManager) { seen += name }
        })
        // Starts a reload and blocks on its future, so every listener has run before the
        // assertions read seen.
        game.method_1521().join()
        assertSame(game.method_1478(), seen[0])
        // The cast throws ClassCastException if the library passes any other NeoResourceManager
        // implementation.
        assertSame(game.method_1478(), (seen[1] as ResourceManagerWrapper).inner)
        assertEquals(id("registry"), seen[2])
    }

    @Test
    fun `a category joins the sort order once and key mappings are built in it`() {
        // Asking twice for the same id must not add the category to the game's sort order a second
        // time; the count below expects exactly one entry.
        val category = TestGame.keyMappings.getOrCreateCategory(id("keys"))
        TestGame.keyMappings.getOrCreateCategory(id("keys"))
        // The cast depends on the factory returning KeyMappingCategoryImpl; inner is the game's
        // own category object.
        val inner = (category as KeyMappingCategoryImpl).inner
        assertEquals(1, KeyMappingCategoryAccessor.getSortOrder().count { it == inner })
        assertEquals(id("keys"), category.location)
        // The label is read from the wrapped category, so it must equal what the inner object
        // reports.
        assertEquals(inner.method_74697(), category.label())

        // A mapping built from a plain key code. Its name is key.<namespace>.<path>, so test:zoom
        // becomes key.test.zoom, and it takes the field_1668 input type.
        val key = TestGame.keyMappings.create(id("zoom"), GLFW.GLFW_KEY_Z, category)
        // With the minecraft namespace the namespace is dropped, so minecraft:use becomes key.use;
        // the input type passed here, field_1672, is kept.
        val mouse = TestGame.keyMappings.create(ResourceIdentifier("minecraft", "use"), class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT, category)
        assertEquals(listOf("key.test.zoom", "key.use"), listOf(key, mouse).map(class_304::method_1431))
        assertEquals(listOf(class_3675.class_307.field_1668, class_3675.class_307.field_1672), listOf(key, mouse).map(class_304::getType))
        // Both mappings report the inner category object, not the library wrapper.
        assertEquals(listOf(inner, inner), listOf(key, mouse).map(class_304::method_74189))
        // Both mappings must also appear in Fabric's KeyBindingHelper list.
        assertTrue(KeyBindingHelper.keyBindings().containsAll(listOf(key, mouse)))
    }

    @Test
    fun `new registries join the root registry under their id`() {
        val plain = TestGame.registries.create<String>(id("plain"), Lifecycle.stable(), false)
        val defaulted = TestGame.registries.createDefaulted<String>(id("defaulted"), id("none"), Lifecycle.stable(), false)
        // The registry of registries; every created registry must appear in it under its own id.
        val root = class_7923.field_41167
        // method_10223 returns an Optional holder for the id, and comp_349 gives the held value.
        // It must be the exact registry object the wrapper holds.
        assertSame((plain as RegistryWrapper).registry, root.method_10223(mcId("plain")).orElseThrow().comp_349())
        // A defaulted registry shows up as a class_2348, and method_10137 must return test:none
        // converted to the game's id type.
        val inner = root.method_10223(mcId("defaulted")).orElseThrow().comp_349() as class_2348<*>
        assertSame((defaulted as RegistryWrapper).registry, inner)
        assertEquals(mcId("none"), inner.method_10137())
        // The registry's key names minecraft:root as its parent, then the registry's own id.
        assertEquals(NeoResourceKey<class_2378<String>>(ResourceIdentifier("minecraft", "root"), id("plain")), plain.key())
    }

    @Test
    fun `a wrapped registry answers for its entries and tags`() {
        // A game registry built by hand, outside the library factories, to check that wrap reads
        // contents that already exist.
        val words = class_2370<String>(class_5321.method_29180(mcId("words")), Lifecycle.stable(), false)
        class_2378.method_10230(words, mcId("a"), "alpha")
        class_2378.method_10230(words, mcId("b"), "beta")
        // Binds the tag greek to the entry for a only, so b carries no tag.
        words.method_40257(mapOf(class_6862.method_40092(words.method_30517(), mcId("greek")) to listOf(words.method_10223(mcId("a")).orElseThrow())))
        val registry = WrapperUtil.wrap(words)
        // Entry keys name the registry by its id, test:words, and then the entry by its id.
        val a = NeoResourceKey<String>(id("words"), id("a"))
        val b = NeoResourceKey<String>(id("words"), id("b"))

        assertEquals(NeoResourceKey<class_2378<String>>(ResourceIdentifier("minecraft", "root"), id("words")), registry.key())
        assertEquals("alpha", registry.get(id("a")).orElseThrow().comp_349())
        // An unknown id gives an empty Optional rather than throwing.
        assertTrue(registry.get(id("unknown")).isEmpty)
        assertEquals(a, registry.getKey("alpha"))
        // The reverse lookup throws NoSuchElementException for an unregistered value instead of
        // returning null.
        assertThrows<NoSuchElementException> { registry.getKey("gamma") }
        assertTrue(registry.contains(id("b")))
        assertFalse(registry.contains(id("unknown")))
        assertEquals(setOf(a, b), registry.keys())
        assertEquals(setOf(a to "alpha", b to "beta"), registry.entries())
        assertEquals(setOf("alpha", "beta"), registry.values().toSet())
        assertEquals(setOf("alpha"), registry.getTag(NeoTagKey(id("words"), id("greek"))))
        // An unknown tag gives null, not an empty set.
        assertNull(registry.getTag(NeoTagKey(id("words"), id("missing"))))
        // Only tags that were bound are listed.
        assertEquals(setOf(NeoTagKey<String>(id("words"), id("greek"))), registry.tags())
    }

    @Test
    fun `content is registered under the namespace in its registry`() {
        val spells = TestGame.registries.create<String>(id("spells"), Lifecycle.stable(), false)
        // begin takes a registry key and a namespace. The returned handle exposes key, registry,
        // isRegistered and get, and the entry's id is test:fireball.
        val fireball = TestGame.content.begin(spells.key(), "test").register("fireball") { "Fireball" }
        // begin also accepts the game's key type. The check below shows both calls reach the same
        // registry key.
        val frost = TestGame.content.begin(spells.key().toMojang(), "test").register("frost") { "Frost" }
        assertEquals(listOf(id("fireball"), id("frost")), listOf(fireball, frost).map { it.key })
        assertEquals(listOf(spells.key(), spells.key()), listOf(fireball, frost).map { it.registry })
        assertTrue(fireball.isRegistered())
        // Both values can be read back from the registry as soon as register returns.
        assertEquals(listOf("Fireball", "Frost"), listOf(id("fireball"), id("frost")).map { spells.get(it).orElseThrow().comp_349() })

        // Collects the properties object each supplier receives. The pairs compared below show
        // that every registration gets a fresh object.
        val properties = mutableListOf<Any>()
        val blocks = TestGame.content.beginBlocks("test")
        val lamp = blocks.register("lamp") { properties += it; class_2248(it) }
        blocks.register("stone") { properties += it; class_2248(it) }
        val items = TestGame.content.beginItems("test")
        val wand = items.register("wand") { properties += it; class_1792(it) }
        items.register("rod") { properties += it; class_1792(it) }
        // The item is registered under the block's id, lamp. The lambda receives the item
        // properties and returns them unchanged, so it adds nothing to the properties list.
        val lampItem = items.registerBlockItem("lamp", lamp) { it }
        assertNotSame(properties[0], properties[1])
        assertNotSame(properties[2], properties[3])
        // The handle returns the same object the game registry named by lamp.registry holds under
        // test:lamp.
        assertSame(lamp.get(), class_7923.field_41175.method_10223(mcId("lamp")).orElseThrow().comp_349())
        assertSame(wand.get(), class_7923.field_41178.method_10223(mcId("wand")).orElseThrow().comp_349())
        assertSame(lampItem.get(), class_7923.field_41178.method_10223(mcId("lamp")).orElseThrow().comp_349())
        // The block item refers back to the registered lamp block itself.
        assertSame(lamp.get(), (lampItem.get() as class_1747).method_7711())
        assertEquals(listOf(class_7924.field_41254.toNeo(), class_7924.field_41197.toNeo()), listOf(lamp.registry, wand.registry))

        // Naming a registry that does not exist fails in begin, before anything is registered.
        assertThrows<NoSuchElementException> { TestGame.content.begin(class_5321.method_29180<String>(mcId("absent")), "test") }
    }

    @Test
    fun `converters round-trip`() {
        // An id, a resource key and a tag key each survive conversion to the library type and
        // back.
        assertEquals(mcId("x"), mcId("x").toNeo().toMojang())
        val key = class_5321.method_29179(class_7924.field_41254, mcId("x"))
        assertEquals(key, key.toNeo().toMojang())
        val tag = class_6862.method_40092(class_7924.field_41254, mcId("x"))
        assertEquals(tag, tag.toNeo().toMojang())
        // Shape types map one to one, in the same order, in both directions.
        assertEquals(GlShapeType.entries, class_293.class_5596.entries.map { it.toNeo() })
        assertEquals(class_293.class_5596.entries, GlShapeType.entries.map { it.toMojang() })
        assertEquals(listOf(GlIndexType.USHORT, GlIndexType.UINT), class_293.class_5595.entries.map { it.toNeo() })
        // Index types do not map one to one. GlIndexType has an extra first entry whose toMojang
        // gives null, followed by USHORT and UINT, which match the game's two index types in
        // order.
        assertEquals(listOf(null) + class_293.class_5595.entries, GlIndexType.entries.map { it.toMojang() })
    }
}
