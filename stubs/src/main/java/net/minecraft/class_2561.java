// Stand-in for Minecraft's Component (intermediary class_2561): a translatable text holding only its key.
package net.minecraft;

public final class class_2561 {
    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    /**
     * Returns the key itself, unlike Minecraft, which returns the translated text.
     */
    public String getString() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2561 other && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "'}";
    }
}
