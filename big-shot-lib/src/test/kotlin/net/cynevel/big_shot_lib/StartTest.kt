/*
 * Checks that starting the game applies the library's mixins and runs the test entrypoint, so the
 * sort-order accessor reads real data and all four TestGame factories are set.
 */
package net.cynevel.big_shot_lib

import net.minecraft.class_2960
import net.minecraft.class_304
import net.cynevel.big_shot_lib.mixin.KeyMappingCategoryAccessor
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the host applies the mixins and hands every entrypoint the factories`() {
        TestGame.game
        // The accessor's null body is replaced by a read of the game's sort order
        assertTrue(class_304.class_11900(class_2960.method_60656("movement")) in KeyMappingCategoryAccessor.getSortOrder())
        // Reading an unset lateinit property throws, so this line fails if any entrypoint method
        // did not run.
        listOf(TestGame.resourceListeners, TestGame.keyMappings, TestGame.registries, TestGame.content).forEach(::assertNotNull)
    }
}
