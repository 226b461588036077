package net.cynevel.big_shot_lib.api.client.registration.events

import org.joml.FrustumIntersection
import org.joml.Matrix4f

import net.minecraft.class_4184
import net.minecraft.class_4597
import net.minecraft.class_638

/**
 * What the level render end listeners get: the view matrix is the frustum matrix moved by the negated camera
 * position, and the frustum tests world coordinates against projection times view.
 */
data class RenderEventData(
    @JvmField val bufferSource: class_4597.class_4598,
    @JvmField val camera: class_4184,
    @JvmField val level: class_638,
    @JvmField val projectionMatrix: Matrix4f,
    @JvmField val inverseProjectionMatrix: Matrix4f,
    @JvmField val viewMatrix: Matrix4f,
    @JvmField val inverseFrustumMatrix: Matrix4f,
    @JvmField val frustum: FrustumIntersection,
    @JvmField val width: Int,
    @JvmField val height: Int
)
