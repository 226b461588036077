// Stand-in for Fabric Loader's ModContainer: one mod found through its fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class ModContainer {
    private final JsonObject json;

    ModContainer(JsonObject json) {
        this.json = json;
    }

    public ModMetadata getMetadata() {
        return new ModMetadata(json);
    }

    /** The mixin config files the mod names. */
    public List<String> mixinConfigs() {
        return strings(json.getAsJsonArray("mixins"));
    }

    /** The class names of the mod's entrypoints for a key; an entry is a name or an object with "value". */
    List<String> entrypoints(String key) {
        JsonObject entrypoints = json.getAsJsonObject("entrypoints");
        return strings(entrypoints == null ? null : entrypoints.getAsJsonArray(key));
    }

    private static List<String> strings(JsonArray array) {
        List<String> result = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                result.add(element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString());
            }
        }
        return result;
    }
}
