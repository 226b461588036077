/*
 * At client start-up, hooks a print-only handler onto the library's frame, window, level,
 * level-render and chunk events, and adds a debug-screen line, a shader-source rewriter and a
 * render-thread task, so the console shows when each hook runs.
 */
package net.cynevel.example

import java.util.function.Consumer

import net.fabricmc.api.ClientModInitializer
import net.cynevel.big_shot_lib.BigShotClientEventStorage
import net.cynevel.big_shot_lib.BigShotCommonEventStorage
import net.cynevel.big_shot_lib.BigShotLib
import net.cynevel.big_shot_lib.api.client.opengl.shaders.mixins.ShaderMixinManager
import net.cynevel.big_shot_lib.api.registration.events.ChunkChangedEvent

/**
 * Being a Kotlin object, it has the static INSTANCE field that the loader's getEntrypoints returns
 * in place of a new instance.
 */
object ExampleMod : ClientModInitializer {
    override fun onInitializeClient() {
        BigShotClientEventStorage.onFrameStart += Runnable { println("[example] frame start") }
        BigShotClientEventStorage.onFrameEnd += Runnable { println("[example] frame end") }
        BigShotClientEventStorage.onWindowResized += { width, height -> println("[example] window resized to ${width}x$height") }
        BigShotClientEventStorage.onLevelChanged += { old, new -> println("[example] level changed from $old to $new") }
        BigShotClientEventStorage.onLevelRenderEnd += { println("[example] level render end: ${it.width}x${it.height}, camera at ${it.camera.method_19326()}") }
        BigShotClientEventStorage.debugScreenInfo += true to Consumer { it.accept("Example: debug line") }
        BigShotCommonEventStorage.onChunkChanged += ChunkChangedEvent { level, unloaded, loaded -> println("[example] chunk changed: level=$level unloaded=$unloaded loaded=$loaded") }
        ShaderMixinManager.mixins += java.util.function.Function { key ->
            println("[example] shader mixin offered ${key.location}")
            // Given a type T and source S, the returned instance yields a comment line naming T, a
            // newline, then S unchanged.
            ShaderMixinManager.Instance { type, source -> "// rewritten by example for $type\n$source" }
        }
        BigShotLib.renderThreadQueue += Runnable { println("[example] render thread task ran") }
    }
}
