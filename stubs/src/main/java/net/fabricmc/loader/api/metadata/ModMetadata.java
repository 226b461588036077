// Stand-in for Fabric Loader's ModMetadata, read from a mod's fabric.mod.json.
package net.fabricmc.loader.api.metadata;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ModMetadata {
    private final JsonObject json;

    public ModMetadata(JsonObject json) {
        this.json = json;
    }

    public CustomValue getCustomValue(String key) {
        JsonElement value = json.has("custom") ? json.getAsJsonObject("custom").get(key) : null;
        return value == null ? null : new CustomValue(value);
    }
}
