/*
 * Connects the library's loader-neutral entrypoints to Fabric during client initialization.
 * onInitializeClient hands four anonymous factories to BigShotClientEntrypoint and
 * BigShotCommonEntrypoint: reload listeners go to Fabric's ResourceLoader, key mappings go to
 * KeyBindingHelper, new registries go into class_7923.field_41167, and content goes into
 * registries already present there. Identifiers cross the boundary through toMojang and toNeo.
 * Results come back wrapped by WrapperUtil or RegisteredObjectImpl. Each factory method does its
 * work immediately when called rather than queuing it.
 */
package net.cynevel.big_shot_lib

import com.mojang.serialization.Lifecycle

import java.util.function.Function
import java.util.function.Supplier
import java.util.function.UnaryOperator

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.resource.v1.ResourceLoader
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_2348
import net.minecraft.class_2370
import net.minecraft.class_2378
import net.minecraft.class_3264
import net.minecraft.class_3300
import net.minecraft.class_3302
import net.minecraft.class_3675
import net.minecraft.class_304
import net.minecraft.class_4013
import net.minecraft.class_4970
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.cynevel.big_shot_lib.BigShotLib.toMojang
import net.cynevel.big_shot_lib.BigShotLib.toNeo
import net.cynevel.big_shot_lib.api.client.util.BigShotClientEntrypoint
import net.cynevel.big_shot_lib.api.client.util.KeyMappingCategory
import net.cynevel.big_shot_lib.api.client.util.KeyMappingFactory
import net.cynevel.big_shot_lib.api.client.util.ResourceListenerFactory
import net.cynevel.big_shot_lib.api.util.BigShotCommonEntrypoint
import net.cynevel.big_shot_lib.api.util.NeoRegistry
import net.cynevel.big_shot_lib.api.util.RegisteredObject
import net.cynevel.big_shot_lib.api.util.RegistrationConsumer
import net.cynevel.big_shot_lib.api.util.RegistrationFactory
import net.cynevel.big_shot_lib.api.util.RegistryFactory
import net.cynevel.big_shot_lib.api.util.WrapperUtil
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceManagerReloadListener
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.api.util.resources.ResourceRegistry
import net.cynevel.big_shot_lib.impl.registration.KeyMappingCategoryImpl
import net.cynevel.big_shot_lib.impl.registration.RegisteredObjectImpl
import net.cynevel.big_shot_lib.mixin.KeyMappingCategoryAccessor

/**
 * Both the client and the common entrypoints are driven from this client initializer, so every
 * factory below is installed inside onInitializeClient.
 */
object BigShotLibFabric : ClientModInitializer {
    override fun onInitializeClient() {
        BigShotClientEntrypoint.registerReloadListeners(object : ResourceListenerFactory {
            // A listener that is already a class_3302 needs no adapter and is handed to the
            // resource loader for class_3264.field_14188 unchanged, under the converted id.
            override fun register(id: ResourceIdentifier, listener: class_3302) {
                ResourceLoader.get(class_3264.field_14188).registerReloader(
                    id.toMojang(),
                    listener
                )
            }

            override fun register(id: ResourceIdentifier, listener: NeoResourceManagerReloadListener) {
                // Adapts the wrapped listener to a vanilla resource manager reload listener
                ResourceLoader.get(class_3264.field_14188).registerReloader(id.toMojang(), object : class_4013 {
                    // On each reload the anonymous class_4013 receives the class_3300 resource
                    // manager and passes a WrapperUtil wrapper of it to the library-side listener.
                    override fun method_14491(resourceManager: class_3300) {
                        listener.onResourceManagerReload(WrapperUtil.wrap(resourceManager))
                    }
                })
            }

            override fun register(registry: ResourceRegistry<*>) {
                // Uses the registry's own name as the reloader id. Which of the two overloads
                // above handles it is fixed at compile time by the types ResourceRegistry
                // implements.
                register(registry.name, registry)
            }
        })

        BigShotClientEntrypoint.registerKeyMappings(object : KeyMappingFactory {
            override fun getOrCreateCategory(id: ResourceIdentifier): KeyMappingCategory {
                // A new class_11900 is built from the id on every call. The contains check
                // therefore relies on equals, and the add is skipped only when an equal category
                // is already in the list.
                val category = class_304.class_11900(id.toMojang())
                // The accessor exposes the shared sort-order list itself. Appending to it changes
                // the category order globally, and a category not yet present goes at the end.
                val sortOrder: MutableList<class_304.class_11900> = KeyMappingCategoryAccessor.getSortOrder()

                if (!sortOrder.contains(category)) {
                    sortOrder += category
                }

                // create casts categories back to KeyMappingCategoryImpl. A category that did not
                // come from this method makes that cast throw ClassCastException.
                return KeyMappingCategoryImpl(category)
            }

            override fun create(
                id: ResourceIdentifier,
                key: Int,
                category: KeyMappingCategory
            ): class_304 {
                // The translation key is "key." followed by the id's short language key. The
                // mapping is built around the inner class_11900 unwrapped from the category.
                val mapping = class_304(
                    "key.${id.toShortLanguageKey()}",
                    key,
                    (category as KeyMappingCategoryImpl).inner
                )

                // The same instance passed to KeyBindingHelper is returned, so callers can poll
                // the mapping that Fabric tracks.
                KeyBindingHelper.registerKeyBinding(mapping)

                return mapping
            }

            // Same as the overload above, but it also passes an explicit class_3675.class_307
            // input type to the class_304 constructor.
            override fun create(
                id: ResourceIdentifier,
                type: class_3675.class_307,
                key: Int,
                category: KeyMappingCategory
            ): class_304 {
                val mapping = class_304(
                    "key.${id.toShortLanguageKey()}",
                    type,
                    key,
                    (category as KeyMappingCategoryImpl).inner
                )

                KeyBindingHelper.registerKeyBinding(mapping)

                return mapping
            }
        })

        BigShotCommonEntrypoint.registerRegistries(object : RegistryFactory {
            // Builds a class_2370 whose own key comes from method_29180 on the id, registers it in
            // class_7923.field_41167 under that same id, and wraps the value method_10230 returns.
            // The cast only retypes the root container so that it accepts a registry of T.
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(
                id: ResourceIdentifier,
                lifecycle: Lifecycle,
                isIntrusive: Boolean
            ): NeoRegistry<T> =
                WrapperUtil.wrap(
                    class_2378.method_10230(
                        class_7923.field_41167 as class_2378<class_2378<T>>,
                        id.toMojang(),
                        class_2370<T>(
                            class_5321.method_29180(id.toMojang()),
                            lifecycle,
                            isIntrusive
                        )
                    )
                )

            // Like create, but builds a class_2348 and passes defaultKey as its string form, for
            // example "ns:path".
            @Suppress("UNCHECKED_CAST")
            override fun <T> createDefaulted(
                id: ResourceIdentifier,
                defaultKey: ResourceIdentifier,
                lifecycle: Lifecycle,
                isIntrusive: Boolean
            ): NeoRegistry<T> =
                WrapperUtil.wrap(
                    class_2378.method_10230(
                        class_7923.field_41167 as class_2378<class_2378<T>>,
                        id.toMojang(),
                        class_2348<T>(
                            defaultKey.toString(),
                            class_5321.method_29180(id.toMojang()),
                            lifecycle,
                            isIntrusive
                        )
                    )
                )
        })

        BigShotCommonEntrypoint.registerContent(object : RegistrationFactory {
            override fun <T> begin(
                key: class_5321<class_2378<T>>,
                namespace: String
            ): RegistrationConsumer<T> {
                // Resolves the target registry by the key's location inside
                // class_7923.field_41167. orElseThrow throws NoSuchElementException when no
                // registry with that location exists there, and comp_349() takes the registry out
                // of the lookup result.
                @Suppress("UNCHECKED_CAST")
                val registry = class_7923.field_41167.method_10223(key.method_29177()).orElseThrow().comp_349() as class_2378<T>

                return object : RegistrationConsumer<T> {
                    // The supplier is called right away inside register, so the value is created
                    // at registration time, not later. The full id is namespace:id, for example
                    // "mymod:widget".
                    override fun <V : T> register(id: String, value: Supplier<V>): RegisteredObject<V> {
                        val fullId = ResourceIdentifier(namespace, id)
                        @Suppress("UNCHECKED_CAST")
                        val neoKey = key.toNeo() as NeoResourceKey<class_2378<V>>
                        val object_ = class_2378.method_10230(registry, fullId.toMojang(), value.get())

                        return RegisteredObjectImpl(neoKey, fullId, object_)
                    }
                }
            }

            override fun <T> begin(
                key: NeoResourceKey<class_2378<T>>,
                namespace: String
            ): RegistrationConsumer<T> = begin(key.toMojang(), namespace)

            override fun beginBlocks(namespace: String): RegistrationConsumer.Blocks {
                val registry = class_7923.field_41175

                return object : RegistrationConsumer.Blocks {
                    override fun <V : class_2248> register(
                        id: String,
                        value: Function<class_4970.class_2251, V>
                    ): RegisteredObject<V> {
                        val fullId = ResourceIdentifier(namespace, id)
                        @Suppress("UNCHECKED_CAST")
                        val neoKey = class_7924.field_41254.toNeo() as NeoResourceKey<class_2378<V>>
                        // The factory receives a fresh class_2251 that already carries the block's
                        // own key, made from class_7924.field_41254 plus the full id, so the block
                        // is constructed knowing its id.
                        val object_ = class_2378.method_10230(registry, fullId.toMojang(), value.apply(class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, fullId.toMojang()))))

                        return RegisteredObjectImpl(neoKey, fullId, object_)
                    }
                }
            }

            override fun beginItems(namespace: String): RegistrationConsumer.Items {
                val registry = class_7923.field_41178

                return object : RegistrationConsumer.Items {
                    override fun <V : class_1792> register(
                        id: String,
                        value: Function<class_1792.class_1793, V>
                    ): RegisteredObject<V> {
                        val fullId = ResourceIdentifier(namespace, id)
                        @Suppress("UNCHECKED_CAST")
                        val neoKey = class_7924.field_41197.toNeo() as NeoResourceKey<class_2378<V>>
                        // The item version of the same pattern: the class_1793 handed to the
                        // factory carries the item's key, made from class_7924.field_41197 plus
                        // the full id.
                        val object_ = class_2378.method_10230(registry, fullId.toMojang(), value.apply(class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, fullId.toMojang()))))

                        return RegisteredObjectImpl(neoKey, fullId, object_)
                    }

                    /**
                     * Goes through register above, so the properties given to the UnaryOperator
                     * already hold the item key. block.get() runs during this call, so the block
                     * must be obtainable by then.
                     */
                    override fun registerBlockItem(
                        id: String,
                        block: Supplier<out class_2248>,
                        properties: UnaryOperator<class_1792.class_1793>
                    ): RegisteredObject<class_1747> = register(id) { class_1747(block.get(), properties.apply(it)) }
                }
            }
        })
    }
}
