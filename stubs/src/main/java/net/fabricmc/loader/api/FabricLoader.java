// Stand-in for Fabric Loader: finds the mods by the fabric.mod.json files on the class path and runs their entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<ModContainer> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            // Mods come only from fabric.mod.json files the system class loader finds, without the
            // built-in mods Fabric Loader lists.
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new ModContainer(JsonParser.parseReader(reader).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the mods' fabric.mod.json", e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    public Collection<ModContainer> getAllMods() {
        return Collections.unmodifiableList(mods);
    }

    /** Each mod's entrypoints for the key, in mod order: a Kotlin object's INSTANCE, or a new instance. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (ModContainer mod : mods) {
            for (String name : mod.entrypoints(key)) {
                try {
                    Class<?> clazz = Class.forName(name, true, ClassLoader.getSystemClassLoader());
                    Object instance;
                    try {
                        // Any class with a public static INSTANCE field gives that object, whereas
                        // Fabric Loader's default adapter calls the constructor and leaves Kotlin
                        // objects to the Kotlin adapter.
                        instance = clazz.getField("INSTANCE").get(null);
                    } catch (NoSuchFieldException e) {
                        instance = clazz.getConstructor().newInstance();
                    }
                    result.add(type.cast(instance));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return result;
    }

    public <T> void invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker) {
        getEntrypoints(key, type).forEach(invoker);
    }
}
