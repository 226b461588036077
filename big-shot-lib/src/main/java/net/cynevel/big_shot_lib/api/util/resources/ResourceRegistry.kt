package net.cynevel.big_shot_lib.api.util.resources

/**
 * Resources of type T that are loaded on each resource reload; registered under its own name.
 */
interface ResourceRegistry<T> : NeoResourceManagerReloadListener {
    val name: ResourceIdentifier
}
