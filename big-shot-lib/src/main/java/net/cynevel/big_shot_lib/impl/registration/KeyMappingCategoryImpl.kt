/*
 * Wraps a class_304.class_11900 value as a KeyMappingCategory, converting its comp_4879 result
 * with toNeo for location and forwarding label to method_74697.
 */
package net.cynevel.big_shot_lib.impl.registration

import kotlin.jvm.JvmField

import net.minecraft.class_2561
import net.minecraft.class_304
import net.cynevel.big_shot_lib.BigShotLib.toNeo
import net.cynevel.big_shot_lib.api.client.util.KeyMappingCategory
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier

data class KeyMappingCategoryImpl(@JvmField val inner: class_304.class_11900) : KeyMappingCategory {
    /**
     * Computed once at construction, so later reads return this stored value instead of calling
     * comp_4879 again.
     */
    override val location: ResourceIdentifier = inner.comp_4879().toNeo()

    override fun label(): class_2561 = inner.method_74697()
}
