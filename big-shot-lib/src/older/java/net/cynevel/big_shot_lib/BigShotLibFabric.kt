/*
 * Runs BigShotLib.init on client start, then hands one factory object each to the client and
 * common registration entrypoints. Reload listeners go to Fabric's ResourceManagerHelper for
 * class_3264.field_14188. Key mappings are built and passed to KeyBindingHelper. New registries
 * are added to class_7923.field_41167, and content is registered into an existing registry found
 * by key. Identifiers cross between the library's types and the game's through toMojang and toNeo.
 * The only state kept is the category map inside the key mapping factory.
 */
package net.cynevel.big_shot_lib

import com.mojang.serialization.Lifecycle
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.function.Function
import java.util.function.Supplier
import java.util.function.UnaryOperator
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener
import net.fabricmc.fabric.api.resource.ResourceManagerHelper
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_2348
import net.minecraft.class_2370
import net.minecraft.class_2378
import net.minecraft.class_304
import net.minecraft.class_3264
import net.minecraft.class_3300
import net.minecraft.class_3302
import net.minecraft.class_3675
import net.minecraft.class_4970
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.cynevel.big_shot_lib.BigShotLib.toMojang
import net.cynevel.big_shot_lib.BigShotLib.toNeo
import net.cynevel.big_shot_lib.api.client.registration.BigShotClientRegistrationEntrypoint
import net.cynevel.big_shot_lib.api.client.registration.KeyMappingCategory
import net.cynevel.big_shot_lib.api.client.registration.KeyMappingFactory
import net.cynevel.big_shot_lib.api.client.registration.ResourceListenerFactory
import net.cynevel.big_shot_lib.api.registration.BigShotCommonRegistrationEntrypoint
import net.cynevel.big_shot_lib.api.registration.RegisteredObject
import net.cynevel.big_shot_lib.api.registration.RegistrationConsumer
import net.cynevel.big_shot_lib.api.registration.RegistrationFactory
import net.cynevel.big_shot_lib.api.registration.RegistryFactory
import net.cynevel.big_shot_lib.api.services.NeoResourceManagerReloadListener
import net.cynevel.big_shot_lib.api.services.WrapperUtil
import net.cynevel.big_shot_lib.api.util.NeoRegistry
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceKey
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.api.util.resources.ResourceRegistry
import net.cynevel.big_shot_lib.impl.registration.KeyMappingCategoryImpl
import net.cynevel.big_shot_lib.impl.registration.RegisteredObjectImpl

object BigShotLibFabric : ClientModInitializer {
	override fun onInitializeClient() {
		// Runs before any entrypoint below is given its factory.
		BigShotLib.init()

		// Client-only //

		BigShotClientRegistrationEntrypoint.registerReloadListeners(object: ResourceListenerFactory {
			// Forwards the reload call unchanged to the given listener and only adds the Fabric
			// id. It does so by converting the id on each getFabricId call.
			override fun register(id: ResourceIdentifier, listener: class_3302) {
				ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(object: IdentifiableResourceReloadListener {
					override fun getFabricId() = id.toMojang()

					override fun method_25931(
						preparationBarrier: class_3302.class_4045,
						resourceManager: class_3300,
						backgroundExecutor: Executor,
						gameExecutor: Executor,
					) = listener.method_25931(
						preparationBarrier, resourceManager, backgroundExecutor, gameExecutor
					)
				})
			}

			// Synchronous variant: the raw class_3300 is wrapped by WrapperUtil before the
			// listener sees it.
			override fun register(id: ResourceIdentifier, listener: NeoResourceManagerReloadListener) {
				ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(object: SimpleSynchronousResourceReloadListener {
					override fun getFabricId() = id.toMojang()

					override fun method_14491(resourceManager: class_3300) {
						listener.onResourceManagerReload(WrapperUtil.wrap(resourceManager))
					}
				})
			}

			// Registers the registry under its own name by casting it. Any ResourceRegistry passed
			// here must also implement NeoResourceManagerReloadListener, or the cast throws
			// ClassCastException.
			override fun register(registry: ResourceRegistry<*>) {
				register(registry.name, registry as NeoResourceManagerReloadListener)
			}
		})
		BigShotClientRegistrationEntrypoint.registerKeyMappings(object : KeyMappingFactory {
			// Caches categories by id for the life of this factory, so repeated lookups share one
			// instance.
			val categories = HashMap<ResourceIdentifier, KeyMappingCategory>()

			// Asking twice for the same id returns the KeyMappingCategoryImpl made on the first
			// call instead of a new one.
			override fun getOrCreateCategory(id: ResourceIdentifier): KeyMappingCategory = categories.computeIfAbsent(id) { KeyMappingCategoryImpl(it) }

			// The category must be a KeyMappingCategoryImpl, normally one from
			// getOrCreateCategory, because its label is read after a cast. The new class_304 is
			// registered with KeyBindingHelper before it is returned.
			override fun create(
				name: String,
				key: Int,
				category: KeyMappingCategory
			): class_304 = class_304(name, key, (category as KeyMappingCategoryImpl).label).also {
				KeyBindingHelper.registerKeyBinding(it)
			}

			// Same as the overload above, with the input type passed through to the class_304
			// constructor.
			override fun create(
				name: String,
				type: class_3675.class_307,
				key: Int,
				category: KeyMappingCategory
			): class_304 = class_304(name, type, key, (category as KeyMappingCategoryImpl).label).also {
				KeyBindingHelper.registerKeyBinding(it)
			}
		})

		BigShotCommonRegistrationEntrypoint.registerRegistries(object: RegistryFactory {
			// Builds a class_2370 whose key comes from id, and adds it to class_7923.field_41167
			// under that same id. It returns the wrapped value that method_10230 gives back. The
			// unchecked cast lets the root registry accept class_2378<T>.
			override fun <T> create(
				id: ResourceIdentifier,
				lifecycle: Lifecycle,
				isIntrusive: Boolean
			): NeoRegistry<T> = WrapperUtil.wrap(
				class_2378.method_10230(
					class_7923.field_41167 as class_2378<class_2378<T>>,
					id.toMojang(),
					class_2370(class_5321.method_29180<T>(id.toMojang()), lifecycle, isIntrusive)
				)
			)

			// Defaulted variant: defaultKey is passed as its toString form, so the default entry
			// depends on how ResourceIdentifier prints itself.
			override fun <T> createDefaulted(
				id: ResourceIdentifier,
				defaultKey: ResourceIdentifier,
				lifecycle: Lifecycle,
				isIntrusive: Boolean
			): NeoRegistry<T> = WrapperUtil.wrap(
				class_2378.method_10230(
					class_7923.field_41167 as class_2378<class_2378<T>>,
					id.toMojang(),
					class_2348(defaultKey.toString(), class_5321.method_29180<T>(id.toMojang()), lifecycle, isIntrusive)
				)
			)
		})
		BigShotCommonRegistrationEntrypoint.registerContent(object: RegistrationFactory {
			override fun <T> begin(
				key: class_5321<class_2378<T>>,
				namespace: String
			): RegistrationConsumer<T> {
				// Finds the existing registry by the key's location in class_7923.field_41167.
				// orElseThrow throws when none is found, so begin fails before any consumer is
				// returned.
				val registry = class_7923.field_41167.method_10223(key.method_29177()).orElseThrow().comp_349() as class_2378<T>

				// The consumer captures registry, key and namespace, so every id it receives is
				// placed under this namespace.
				return object: RegistrationConsumer<T> {
					override fun <V : T> register(
						id: String,
						value: Supplier<V>,
					): RegisteredObject<V> {
						val location = ResourceIdentifier(namespace, id)

						// The supplier is called right away and must not return null, because of
						// the !! check. The result holds the key cast to the value type, the
						// location, and the object that method_10230 returns.
						return RegisteredObjectImpl(key.toNeo() as NeoResourceKey<class_2378<V>>, location, class_2378.method_10230(
							registry,
							location.toMojang(),
							value.get()!!
						))
					}
				}
			}

			// Converts the key and delegates to the overload above.
			override fun <T> begin(
				key: NeoResourceKey<class_2378<T>>,
				namespace: String
			) = begin(key.toMojang(), namespace)

			// The block factory receives fresh properties already keyed by field_41254 and this
			// location, so the block's own key matches the id it is registered under in
			// field_41175.
			override fun beginBlocks(namespace: String) = object: RegistrationConsumer.Blocks {
				override fun <V: class_2248> register(
					id: String,
					value: Function<class_4970.class_2251, V>,
				): RegisteredObject<V> {
					val location = ResourceIdentifier(namespace, id)

					return RegisteredObjectImpl(
						class_7924.field_41254.toNeo() as NeoResourceKey<class_2378<V>>, location, class_2378.method_10230(
						class_7923.field_41175,
						location.toMojang(),
						value.apply(class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, location.toMojang())))
					)
					)
				}
			}

			// Mirrors beginBlocks: the properties given to the factory are already keyed by
			// field_41197 and the location used for field_41178.
			override fun beginItems(namespace: String) = object: RegistrationConsumer.Items {
				override fun <V: class_1792> register(
					id: String,
					value: Function<class_1792.class_1793, V>,
				): RegisteredObject<V> {
					val location = ResourceIdentifier(namespace, id)

					return RegisteredObjectImpl(
						class_7924.field_41197.toNeo() as NeoResourceKey<class_2378<V>>, location, class_2378.method_10230(
						class_7923.field_41178,
						location.toMojang(),
						value.apply(class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, location.toMojang())))
					)
					)
				}

				// Goes through register, so the block supplier is called and the properties
				// operator is applied to the keyed properties at once, during this call.
				override fun registerBlockItem(
					id: String,
					block: Supplier<out class_2248>,
					properties: UnaryOperator<class_1792.class_1793>,
				): RegisteredObject<class_1747> = register(id) { class_1747(block.get(), properties.apply(it)) }
			}
		})
	}
}
