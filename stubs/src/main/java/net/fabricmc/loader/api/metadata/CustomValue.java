// Stand-in for Fabric Loader's CustomValue: one value of a mod's "custom" metadata.
package net.fabricmc.loader.api.metadata;

import com.google.gson.JsonElement;

public final class CustomValue {
    private final JsonElement value;

    public CustomValue(JsonElement value) {
        this.value = value;
    }

    public boolean getAsBoolean() {
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
            throw new ClassCastException("can't convert " + value + " to boolean");
        }
        return value.getAsBoolean();
    }
}
