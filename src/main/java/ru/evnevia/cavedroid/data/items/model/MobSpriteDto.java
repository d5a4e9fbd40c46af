/*
 * Holds a mob's armor sprite entry in the nested ArmorDto: an armor slot number and a file name.
 * Both elements are required on read and both are always written, slot at index 0 and file at
 * index 1.
 */
package ru.evnevia.cavedroid.data.items.model;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** Holds the armor sprite entry of a mob. */
public final class MobSpriteDto {

    /** The sprite file drawn for an armor slot. */
    public static final class ArmorDto {
        public static final ArmorDtoCompanion Companion = new ArmorDtoCompanion();
        public final int slot;
        public final String file;

        public ArmorDto(int seen, int slot, String file, SerializationConstructorMarker marker) {
            // Mask 3 is bits 0 and 1; without slot or file, decoding fails and reports the
            // descriptor of ArmorDtoSerializer.
            if ((seen & 3) != 3) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, ArmorDtoSerializer.INSTANCE.getDescriptor());
            }
            this.slot = slot;
            this.file = file;
        }

        public static final void write$Self$items(ArmorDto self, CompositeEncoder output, SerialDescriptor descriptor) {
            output.encodeIntElement(descriptor, 0, self.slot);
            output.encodeStringElement(descriptor, 1, self.file);
        }
    }
}
