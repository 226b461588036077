package net.cynevel.big_shot_lib.api.util.resources

/**
 * The key of an entry: the location of its registry and its own location.
 */
data class NeoResourceKey<T>(val registry: ResourceIdentifier, val location: ResourceIdentifier)
