/*
 * Holds a class_4588 as inner for NeoVertexConsumer and declares no members of its own.
 */
package net.cynevel.big_shot_lib.impl.util

import net.minecraft.class_4588
import net.cynevel.big_shot_lib.api.client.rendering.meshes.NeoVertexConsumer

class VertexConsumerWrapper(@JvmField val inner: class_4588) : NeoVertexConsumer
