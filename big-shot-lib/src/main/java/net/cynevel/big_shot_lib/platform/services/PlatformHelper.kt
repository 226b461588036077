/*
 * Declares two platform queries: a development-environment check and a per-class_2960 flag check.
 */
package net.cynevel.big_shot_lib.platform.services

import net.minecraft.class_2960

interface PlatformHelper {
    fun isDevelopmentEnvironment(): Boolean

    fun isFlagEnabled(id: class_2960): Boolean
}
