// Stand-in for Fabric API's ResourceLoader (v1): the reloaders that mods register for a pack type, run on each reload.
package net.fabricmc.fabric.api.resource.v1;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;

public final class ResourceLoader {
    private static final Map<class_3264, ResourceLoader> LOADERS = new EnumMap<>(class_3264.class);

    private final Map<class_2960, class_3302> reloaders = new LinkedHashMap<>();

    public static ResourceLoader get(class_3264 type) {
        return LOADERS.computeIfAbsent(type, t -> new ResourceLoader());
    }

    public void registerReloader(class_2960 id, class_3302 reloader) {
        reloaders.put(id, reloader);
    }

    /** Runs every reloader with the manager; preparation and application both run on the calling thread. */
    public CompletableFuture<Void> reload(class_3300 manager) {
        return CompletableFuture.allOf(reloaders.values().stream()
                .map(reloader -> reloader.method_25931(CompletableFuture::completedFuture, manager, Runnable::run, Runnable::run))
                .toArray(CompletableFuture[]::new));
    }
}
