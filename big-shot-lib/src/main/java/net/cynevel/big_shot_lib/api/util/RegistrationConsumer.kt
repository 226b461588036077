/*
 * Registration interfaces: a generic one that takes suppliers, and block and item ones whose
 * factories are handed fresh settings.
 */
package net.cynevel.big_shot_lib.api.util

import java.util.function.Function
import java.util.function.Supplier
import java.util.function.UnaryOperator

import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_4970

/**
 * Registers objects in one registry under the namespace it was begun with.
 */
interface RegistrationConsumer<T> {
    /**
     * Each result records the registry key and the namespace:id it was stored under.
     */
    fun <V : T> register(id: String, value: Supplier<V>): RegisteredObject<V>

    interface Blocks {
        // The factory gets block settings already keyed to namespace:id and returns the block to
        // store.
        fun <V : class_2248> register(id: String, value: Function<class_4970.class_2251, V>): RegisteredObject<V>
    }

    interface Items {
        fun <V : class_1792> register(id: String, value: Function<class_1792.class_1793, V>): RegisteredObject<V>

        /**
         * Stores a block item for block under id; properties edits the item settings before
         * construction.
         */
        fun registerBlockItem(id: String, block: Supplier<out class_2248>, properties: UnaryOperator<class_1792.class_1793>): RegisteredObject<class_1747>
    }
}
