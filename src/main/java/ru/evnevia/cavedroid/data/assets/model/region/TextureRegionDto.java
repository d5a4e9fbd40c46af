/*
 * Describes a pixel region of a texture for kotlinx.serialization, so asset data can be read into
 * it and written back. Decoding builds it through the constructor that takes a seen-bits mask.
 * Writing goes through write$Self$assets, which leaves out any element still at its default.
 */
package ru.evnevia.cavedroid.data.assets.model.region;

import app.serialization.textureregion.TextureRegionDtoCompanion;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** A region of a texture in pixels; without w or h the rest of the texture. */
public final class TextureRegionDto {
    public static final TextureRegionDtoCompanion Companion = new TextureRegionDtoCompanion();
    public final int x;
    public final int y;
    public final Integer w;
    public final Integer h;

    /**
     * No seen bit is checked, so every element is optional; the values are stored exactly as
     * passed in.
     */
    public TextureRegionDto(int seen, int x, int y, Integer w, Integer h, SerializationConstructorMarker marker) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public static final void write$Self$assets(TextureRegionDto self, CompositeEncoder output, SerialDescriptor descriptor) {
        // Each element is skipped at its default: 0 for x and y, null for w and h. For example, a
        // region at 0,0 with w 16 writes only element 2.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.x != 0) {
            output.encodeIntElement(descriptor, 0, self.x);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.y != 0) {
            output.encodeIntElement(descriptor, 1, self.y);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.w != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), self.w);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || self.h != null) {
            output.encodeNullableSerializableElement(descriptor, 3, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), self.h);
        }
    }
}
