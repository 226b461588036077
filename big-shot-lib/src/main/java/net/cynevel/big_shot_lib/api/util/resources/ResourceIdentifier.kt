package net.cynevel.big_shot_lib.api.util.resources

data class ResourceIdentifier(val namespace: String, val path: String) {
    override fun toString(): String = "$namespace:$path"

    /**
     * As the game's identifier gives it: the path alone in the minecraft namespace, else namespace.path.
     */
    fun toShortLanguageKey(): String = if (namespace == "minecraft") path else "$namespace.$path"
}
