/*
 * Lets code read the attributesKeyed map of Sodium's GlVertexFormat, which maps each
 * VertexFormatAttribute to its GlVertexAttribute, by casting a GlVertexFormat to this interface;
 * remap = false keeps the field name as written.
 */
package net.cynevel.big_shot_lib.mixin.shaders.mixins;

import java.util.Map;

import net.caffeinemc.mods.sodium.client.gl.attribute.GlVertexAttribute;
import net.caffeinemc.mods.sodium.client.gl.attribute.GlVertexFormat;
import net.caffeinemc.mods.sodium.client.render.vertex.VertexFormatAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(value = GlVertexFormat.class, remap = false)
public interface GlVertexFormatAccessor {
    @Accessor("attributesKeyed")
    Map<VertexFormatAttribute, GlVertexAttribute> getAttributes();
}
