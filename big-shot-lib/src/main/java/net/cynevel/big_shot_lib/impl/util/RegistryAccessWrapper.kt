package net.cynevel.big_shot_lib.impl.util

import kotlin.jvm.optionals.getOrNull

import net.minecraft.class_2378
import net.minecraft.class_5455
import net.cynevel.big_shot_lib.BigShotLib.toMojang
import net.cynevel.big_shot_lib.api.util.NeoRegistry
import net.cynevel.big_shot_lib.api.util.NeoRegistryAccess
import net.cynevel.big_shot_lib.api.util.WrapperUtil
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey

class RegistryAccessWrapper(@JvmField val access: class_5455, private val util: WrapperUtil) : NeoRegistryAccess {
    // Returns null when the access holds no registry for the key. Otherwise it wraps the
    // registry through the wrapper service.
    override fun <T> registry(key: NeoResourceKey<class_2378<T>>): NeoRegistry<T>? = access
        .method_33310(key.toMojang())
        .map { util.wrap(it) }
        .getOrNull()
}
