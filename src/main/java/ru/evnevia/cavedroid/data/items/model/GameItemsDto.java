/*
 * Holds the whole items data file as two maps from key to definition, one for blocks and one for
 * other items. The seen-mask constructor requires both maps. write$Self$items writes both through
 * the map serializers in $childSerializers, blocks at index 0 and items at index 1.
 */
package ru.evnevia.cavedroid.data.items.model;

import app.items.serializers.GameItemsDtoCompanion;
import app.items.serializers.GameItemsDtoSerializer;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/** The items data file: blocks and items by key. */
public final class GameItemsDto {
    public static final GameItemsDtoCompanion Companion = new GameItemsDtoCompanion();
    /**
     * lazyOf wraps serializers that are built right away at class load, from string keys and the
     * companion serializers of BlockDto and ItemDto.
     */
    public static final Lazy[] $childSerializers = {
            LazyKt.lazyOf(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BlockDto.Companion.serializer())),
            LazyKt.lazyOf(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ItemDto.Companion.serializer()))};
    public final Map<String, BlockDto> blocks;
    public final Map<String, ItemDto> items;

    public GameItemsDto(int seen, Map blocks, Map items, SerializationConstructorMarker marker) {
        // Mask 3 needs both maps, so a file with only blocks, seen 1, fails here.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, GameItemsDtoSerializer.INSTANCE.getDescriptor());
        }
        this.blocks = blocks;
        this.items = items;
    }

    public static final void write$Self$items(GameItemsDto self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeSerializableElement(descriptor, 0, (SerializationStrategy) $childSerializers[0].getValue(), self.blocks);
        output.encodeSerializableElement(descriptor, 1, (SerializationStrategy) $childSerializers[1].getValue(), self.items);
    }
}
