/*
 * Holds one touch button's rectangle, mouse flag and key for kotlinx.serialization. The serializer
 * builds it through the marker constructor and writes it with write$Self$assets.
 */
package ru.evnevia.cavedroid.data.assets.model.button;

import app.serialization.touchbutton.TouchButtonDtoCompanion;
import app.serialization.touchbutton.TouchButtonDtoSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** A touch button: its rectangle, whether it acts as a mouse button, and the key it sends. */
public final class TouchButtonDto {
    public static final TouchButtonDtoCompanion Companion = new TouchButtonDtoCompanion();
    public final float x;
    public final float y;
    public final float w;
    public final float h;
    public final boolean mouse;
    public final String key;

    /**
     * Each bit of seen marks a property read, by descriptor index. 47 is binary 101111, so x, y,
     * w, h and key are required, and only mouse (bit 4) may be missing.
     */
    public TouchButtonDto(int seen, float x, float y, float w, float h, boolean mouse, String key, SerializationConstructorMarker marker) {
        if ((seen & 47) != 47) {
            PluginExceptionsKt.throwMissingFieldException(seen, 47, TouchButtonDtoSerializer.INSTANCE.getDescriptor());
        }
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.mouse = mouse;
        this.key = key;
    }

    public static final void write$Self$assets(TouchButtonDto self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeFloatElement(descriptor, 0, self.x);
        output.encodeFloatElement(descriptor, 1, self.y);
        output.encodeFloatElement(descriptor, 2, self.w);
        output.encodeFloatElement(descriptor, 3, self.h);
        // mouse is written only when it is true or when defaults are encoded, so a false mouse is
        // left out. The check above allows that on reading.
        if (output.shouldEncodeElementDefault(descriptor, 4) || self.mouse) {
            output.encodeBooleanElement(descriptor, 4, self.mouse);
        }
        output.encodeStringElement(descriptor, 5, self.key);
    }
}
