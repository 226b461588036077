/*
 * A key binding category: its id and its text label.
 */
package net.cynevel.big_shot_lib.api.client.util

import net.minecraft.class_2561
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

interface KeyMappingCategory {
    val location: ResourceIdentifier

    fun label(): class_2561
}
