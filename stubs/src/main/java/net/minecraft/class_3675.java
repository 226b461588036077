// Stand-in for Minecraft's InputConstants (intermediary class_3675): input key types.
package net.minecraft;

public final class class_3675 {
    // Input type of a key.
    public enum class_307 {
        field_1668,
        field_1671,
        field_1672
    }
}
