package net.cynevel.big_shot_lib.api.client.rendering.meshes

/**
 * One of the game's vertex consumers, as the library hands it on.
 */
interface NeoVertexConsumer
