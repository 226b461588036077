package net.cynevel.big_shot_lib.api.util.resources

/**
 * The key of a tag: the location of its registry and its own location.
 */
data class NeoTagKey<T>(val registry: ResourceIdentifier, val location: ResourceIdentifier)
