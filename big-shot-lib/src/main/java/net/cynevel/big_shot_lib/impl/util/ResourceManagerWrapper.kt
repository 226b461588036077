/*
 * Holds a class_3300 as inner for NeoResourceManager and declares no members of its own.
 */
package net.cynevel.big_shot_lib.impl.util

import net.minecraft.class_3300
import net.cynevel.big_shot_lib.api.services.NeoResourceManager

class ResourceManagerWrapper(@JvmField val inner: class_3300) : NeoResourceManager
