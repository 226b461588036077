package net.cynevel.big_shot_lib.platform

import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2960
import net.cynevel.big_shot_lib.platform.services.PlatformHelper

class FabricPlatformHelper : PlatformHelper {
    override fun isDevelopmentEnvironment(): Boolean = FabricLoader.getInstance().isDevelopmentEnvironment

    // A flag is enabled when any loaded mod sets a custom metadata value with the id's name to true
    override fun isFlagEnabled(id: class_2960): Boolean {
        for (mod in FabricLoader.getInstance().allMods) {
            val customValue = mod.metadata.getCustomValue(id.toString()) ?: continue
            // One mod's true is enough; a false set by another mod never disables the flag.
            if (customValue.asBoolean) {
                return true
            }
        }

        // Also reached when no loaded mod declares this key.
        return false
    }
}
