/*
 * Single-method callback taking a NeoResourceManager; a lambda can implement it.
 */
package net.cynevel.big_shot_lib.api.util.resources

import net.cynevel.big_shot_lib.api.services.NeoResourceManager

fun interface NeoResourceManagerReloadListener {
    fun onResourceManagerReload(manager: NeoResourceManager)
}
