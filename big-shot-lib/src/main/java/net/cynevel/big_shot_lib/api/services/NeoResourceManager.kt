package net.cynevel.big_shot_lib.api.services

/**
 * The game's resource manager, as the library hands it to its reload listeners.
 */
interface NeoResourceManager
