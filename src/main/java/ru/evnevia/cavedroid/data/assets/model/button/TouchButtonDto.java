package ru.evnevia.cavedroid.data.assets.model.button;

import app.serialization.touchbutton.TouchButtonDtoCompanion;
import app.serialization.touchbutton.TouchButtonDtoSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * One button of the touch layout: its rectangle in viewport units (a negative x or y counts from
 * the right or bottom edge), and the key it stands for.
 */
public final class TouchButtonDto {
    public static final TouchButtonDtoCompanion Companion = new TouchButtonDtoCompanion();

    private final float x;
    private final float y;
    private final float w;
    private final float h;
    private final boolean mouse;
    private final String key;

    public TouchButtonDto(float x, float y, float w, float h, boolean mouse, String key) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.mouse = mouse;
        this.key = key;
    }

    public TouchButtonDto(int seen, float x, float y, float w, float h, boolean mouse, String key, SerializationConstructorMarker marker) {
        this(x, y, w, h, mouse, key);
        if ((47 & seen) != 47) {
            PluginExceptionsKt.throwMissingFieldException(seen, 47, TouchButtonDtoSerializer.INSTANCE.getDescriptor());
        }
    }

    public static final void write$Self$assets(TouchButtonDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeFloatElement(serialDesc, 0, self.x);
        output.encodeFloatElement(serialDesc, 1, self.y);
        output.encodeFloatElement(serialDesc, 2, self.w);
        output.encodeFloatElement(serialDesc, 3, self.h);
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.mouse) {
            output.encodeBooleanElement(serialDesc, 4, self.mouse);
        }
        output.encodeStringElement(serialDesc, 5, self.key);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }

    public boolean getMouse() {
        return mouse;
    }

    public String getKey() {
        return key;
    }
}
