/*
 * Hooks the library's reload listeners into Fabric's ResourceManagerHelper for resource type
 * class_3264.field_14188, each under its ResourceIdentifier converted with toMojang. A class_3302
 * listener is wrapped so that every argument of method_25931 is passed through unchanged and its
 * future is returned as is. A NeoResourceManagerReloadListener is wrapped as a synchronous
 * listener, and it receives the resource manager only after WrapperUtil.wrap has wrapped it. A
 * ResourceRegistry goes through one of these same two paths, keyed by its name.
 */
package net.cynevel.big_shot_lib

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener
import net.fabricmc.fabric.api.resource.ResourceManagerHelper
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener
import net.minecraft.class_2960
import net.minecraft.class_3264
import net.minecraft.class_3300
import net.minecraft.class_3302
import net.minecraft.class_3695
import net.cynevel.big_shot_lib.BigShotLib.toMojang
import net.cynevel.big_shot_lib.api.client.util.ResourceListenerFactory
import net.cynevel.big_shot_lib.api.util.WrapperUtil
import net.cynevel.big_shot_lib.api.util.resources.NeoResourceManagerReloadListener
import net.cynevel.big_shot_lib.api.util.resources.ResourceIdentifier
import net.cynevel.big_shot_lib.api.util.resources.ResourceRegistry

class ClientResourceListenerFactory : ResourceListenerFactory {
    override fun register(id: ResourceIdentifier, listener: class_3302) {
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(object : IdentifiableResourceReloadListener {
            // getFabricId converts the id again on every call, but the result is equal each time
            // because toMojang only copies namespace and path.
            override fun getFabricId(): class_2960 = id.toMojang()

            override fun method_25931(
                preparationBarrier: class_3302.class_4045,
                resourceManager: class_3300,
                preparationsProfiler: class_3695,
                reloadProfiler: class_3695,
                backgroundExecutor: Executor,
                gameExecutor: Executor
            ): CompletableFuture<Void> {
                // The wrapper adds no work of its own, so the preparation barrier and both
                // executors reach the listener exactly as Fabric supplies them.
                return listener.method_25931(preparationBarrier, resourceManager, preparationsProfiler, reloadProfiler, backgroundExecutor, gameExecutor)
            }
        })
    }

    override fun register(id: ResourceIdentifier, listener: NeoResourceManagerReloadListener) {
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(object : SimpleSynchronousResourceReloadListener {
            override fun getFabricId(): class_2960 = id.toMojang()

            override fun method_14491(resourceManager: class_3300) {
                // The manager is wrapped on every reload rather than once, so the listener sees
                // the manager of the reload in progress.
                listener.onResourceManagerReload(WrapperUtil.wrap(resourceManager))
            }
        })
    }

    override fun register(registry: ResourceRegistry<*>) {
        // Which overload this reaches depends on whether ResourceRegistry is a class_3302 or a
        // NeoResourceManagerReloadListener, and that is fixed when the code compiles.
        register(registry.name, registry)
    }
}
