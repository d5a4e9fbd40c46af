/*
 * Holds one mob's parameters from the items data and writes them back. The seen-mask constructor
 * checks a required mask and fills defaults for hp and dropInfo. write$Self$items writes required
 * elements always, and optional ones only when they differ from their defaults or the format
 * encodes defaults. The sprite names and drop entries go through the list serializers kept in
 * $childSerializers.
 */
package ru.evnevia.cavedroid.data.items.model;

import app.items.serializers.DropInfoDtoSerializer;
import app.items.serializers.MobParamsDtoCompanion;
import app.items.serializers.MobParamsDtoSerializer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/** A mob's parameters; sprites are sprite file names. */
public final class MobParamsDto {
    public static final MobParamsDtoCompanion Companion = new MobParamsDtoCompanion();
    /**
     * Slots match element indices: 9 holds a list of strings for sprites and 10 a list of
     * DropInfoDto through its generated serializer. All other slots are null because their
     * elements are primitives or strings.
     */
    public static final Lazy[] $childSerializers = {null, null, null, null, null, null, null, null, null,
            LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)),
            LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(DropInfoDtoSerializer.INSTANCE)), null};
    public final String name;
    public final float width;
    public final float height;
    public final float speed;
    public final String behavior;
    public final int hp;
    public final float animationRange;
    public final int damageToPlayer;
    public final boolean takesSunDamage;
    public final List sprites;
    public final List dropInfo;
    public final int breath;

    public MobParamsDto(int seen, String name, float width, float height, float speed, String behavior, int hp,
                        float animationRange, int damageToPlayer, boolean takesSunDamage, List sprites, List dropInfo,
                        int breath, SerializationConstructorMarker marker) {
        // 2591 sets bits 0 to 4, 9 and 11. So name, width, height, speed, behavior, sprites and
        // breath must be present, while hp, animationRange, damageToPlayer, takesSunDamage and
        // dropInfo may be missing.
        if ((seen & 2591) != 2591) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2591, MobParamsDtoSerializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.width = width;
        this.height = height;
        this.speed = speed;
        this.behavior = behavior;
        // Bit 5 is hp; a mob without it gets 1, the same value that write$Self$items treats as the
        // default and leaves out.
        this.hp = (seen & 32) == 0 ? 1 : hp;
        this.animationRange = animationRange;
        this.damageToPlayer = damageToPlayer;
        this.takesSunDamage = takesSunDamage;
        this.sprites = sprites;
        // Bit 10 is dropInfo; when it is absent it becomes an empty list, which write$Self$items
        // in turn leaves out.
        this.dropInfo = (seen & 1024) == 0 ? CollectionsKt.emptyList() : dropInfo;
        this.breath = breath;
    }

    public static final void write$Self$items(MobParamsDto self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeStringElement(descriptor, 0, self.name);
        output.encodeFloatElement(descriptor, 1, self.width);
        output.encodeFloatElement(descriptor, 2, self.height);
        output.encodeFloatElement(descriptor, 3, self.speed);
        output.encodeStringElement(descriptor, 4, self.behavior);
        if (output.shouldEncodeElementDefault(descriptor, 5) || self.hp != 1) {
            output.encodeIntElement(descriptor, 5, self.hp);
        }
        // The defaults compared against here are animationRange 0, damageToPlayer 0 and
        // takesSunDamage false; for example, a mob that deals 0 damage writes no element 7.
        if (output.shouldEncodeElementDefault(descriptor, 6) || self.animationRange != 0f) {
            output.encodeFloatElement(descriptor, 6, self.animationRange);
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || self.damageToPlayer != 0) {
            output.encodeIntElement(descriptor, 7, self.damageToPlayer);
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || self.takesSunDamage) {
            output.encodeBooleanElement(descriptor, 8, self.takesSunDamage);
        }
        output.encodeSerializableElement(descriptor, 9, (SerializationStrategy) $childSerializers[9].getValue(), self.sprites);
        if (output.shouldEncodeElementDefault(descriptor, 10) || !self.dropInfo.isEmpty()) {
            output.encodeSerializableElement(descriptor, 10, (SerializationStrategy) $childSerializers[10].getValue(), self.dropInfo);
        }
        output.encodeIntElement(descriptor, 11, self.breath);
    }
}
