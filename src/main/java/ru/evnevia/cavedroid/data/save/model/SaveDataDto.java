/*
 * Models every saved object as a subclass of one abstract base that holds a version, with
 * ContainerSaveDataDto, RectangleObjectSaveDataDto and MobSaveDataDto grouping kinds that share a
 * shape. Each concrete class has a plain constructor for building data to save. It also has a
 * seen-mask constructor that its serializer calls after decoding, which stores the values and then
 * fails unless every required element was read. write$Self$save emits getVersion() as element 0
 * and then the class's own fields in descriptor order. The lazy sealed serializers pick the right
 * subclass for a base type, and verifyVersion rejects data of another version.
 */
package ru.evnevia.cavedroid.data.save.model;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import app.save.serial.SaveDataDtoCompanion;
import model.GameMode;

/**
 * The save data written to a save folder with ProtoBuf. Each nested class is written and read by the
 * hand-written serializer of the same name in this package; every one starts with its version.
 */
public abstract class SaveDataDto {

    public static final SaveDataDtoCompanion Companion = new SaveDataDtoCompanion();

    /**
     * Pairs the sixteen concrete subclasses with their serializers by position, so both arrays
     * must keep the same length and order. The sealed serializer tells the kinds apart by the
     * serial names of these serializers' descriptors. A subclass left out of these arrays cannot
     * be written or read through the SaveDataDto type.
     */
    public static final Lazy $cachedSerializer$delegate = sealed("SaveDataDto", SaveDataDto.class,
            new Class[]{ChestSaveDataDto.class, ContainerControllerSaveDataDto.class, ControlModeSaveDataDto.class, DirectionSaveDataDto.class, DropControllerSaveDataDto.class, DropSaveDataDto.class, InventoryItemSaveDataDto.class, InventorySaveDataDto.class, ItemSaveDataDto.class, MobControllerSaveDataDto.class, PlayerSaveDataDto.class, ProjectileControllerSaveDataDto.class, ProjectileSaveDataDto.class, UnknownSaveDataDto.class, WalkingMobSaveDataDto.class, WorldSaveDataDto.class},
            new KSerializer[]{ChestSaveDataDtoSerializer.INSTANCE, ContainerControllerSaveDataDtoSerializer.INSTANCE, ControlModeSaveDataDtoSerializer.INSTANCE, DirectionSaveDataDtoSerializer.INSTANCE, DropControllerSaveDataDtoSerializer.INSTANCE, DropSaveDataDtoSerializer.INSTANCE, InventoryItemSaveDataDtoSerializer.INSTANCE, InventorySaveDataDtoSerializer.INSTANCE, ItemSaveDataDtoSerializer.INSTANCE, MobControllerSaveDataDtoSerializer.INSTANCE, PlayerSaveDataDtoSerializer.INSTANCE, ProjectileControllerSaveDataDtoSerializer.INSTANCE, ProjectileSaveDataDtoSerializer.INSTANCE, UnknownSaveDataDtoSerializer.INSTANCE, WalkingMobSaveDataDtoSerializer.INSTANCE, WorldSaveDataDtoSerializer.INSTANCE});

    /**
     * Kept in the base so every subclass writes it through getVersion as element 0, and so
     * verifyVersion can check it for any kind.
     */
    private final int version;

    /**
     * Package-private, so only classes of this package can extend the base.
     */
    SaveDataDto(int version) {
        this.version = version;
    }

    public final int getVersion() {
        return version;
    }

    /** Fails when the data was saved in another version than the one this game reads. */
    public final void verifyVersion(int expectedVersion) {
        // The check is for exact equality, so data both older and newer than expected fails. For
        // example, a PlayerSaveDataDto of version 2 checked against 3 throws
        // IllegalArgumentException with the message PlayerSaveDataDto version 2 is not the
        // expected 3.
        if (version != expectedVersion) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " version " + version
                    + " is not the expected " + expectedVersion);
        }
    }

    /**
     * PUBLICATION mode lets several threads run the initializer at the same time but keeps only
     * the first result, so every caller ends up with one serializer object. If the initializer
     * throws, nothing is stored, and the next access tries again.
     */
    static Lazy childSerializer(kotlin.jvm.functions.Function0 serializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializer);
    }

    /**
     * Wraps the building of a SealedClassSerializer in such a lazy, so the KClass conversions and
     * the sealed serializer itself are made only when first asked for. The subclass serializer
     * instances in the array are already resolved when this method is called.
     */
    static Lazy sealed(String name, Class base, Class[] subclasses, KSerializer[] serializers) {
        return childSerializer(() -> {
            // SealedClassSerializer takes KClass values, so each Java Class is converted in the
            // same order as the serializers array.
            KClass[] classes = new KClass[subclasses.length];
            for (int i = 0; i < subclasses.length; i++) {
                classes[i] = Reflection.getOrCreateKotlinClass(subclasses[i]);
            }
            // The serial name is this package prefix plus name. For example,
            // SaveDataDto.MobSaveDataDto becomes
            // ru.evnevia.cavedroid.data.save.model.SaveDataDto.MobSaveDataDto, and no annotations
            // are attached.
            return new SealedClassSerializer("ru.evnevia.cavedroid.data.save.model." + name, Reflection.getOrCreateKotlinClass(base), classes,
                    serializers, new Annotation[0]);
        });
    }

    /**
     * Base of saved containers. Its sealed serializer knows only ChestSaveDataDto, so that is the
     * only container kind it can write or read.
     */
    public abstract static class ContainerSaveDataDto extends SaveDataDto {

        public static final ContainerSaveDataDtoCompanion Companion = new ContainerSaveDataDtoCompanion();

        public static final Lazy $cachedSerializer$delegate = sealed("SaveDataDto.ContainerSaveDataDto", ContainerSaveDataDto.class,
                new Class[]{ChestSaveDataDto.class},
                new KSerializer[]{ChestSaveDataDtoSerializer.INSTANCE});

        ContainerSaveDataDto(int version) {
            super(version);
        }
    }

    /**
     * Base of saved mobs, nested under RectangleObjectSaveDataDto. Its sealed serializer covers
     * PlayerSaveDataDto and WalkingMobSaveDataDto, and MobControllerSaveDataDto types its mob list
     * through this base's companion serializer.
     */
    public abstract static class MobSaveDataDto extends RectangleObjectSaveDataDto {

        public static final MobSaveDataDtoCompanion Companion = new MobSaveDataDtoCompanion();

        public static final Lazy $cachedSerializer$delegate = sealed("SaveDataDto.MobSaveDataDto", MobSaveDataDto.class,
                new Class[]{PlayerSaveDataDto.class, WalkingMobSaveDataDto.class},
                new KSerializer[]{PlayerSaveDataDtoSerializer.INSTANCE, WalkingMobSaveDataDtoSerializer.INSTANCE});

        MobSaveDataDto(int version) {
            super(version);
        }
    }

    /**
     * Base of objects saved with a position and a size: drops, projectiles and both mob kinds. The
     * base holds no coordinates itself; each subclass keeps its own x, y, width and height. Its
     * sealed serializer lists the four concrete classes directly rather than going through
     * MobSaveDataDto.
     */
    public abstract static class RectangleObjectSaveDataDto extends SaveDataDto {

        public static final RectangleObjectSaveDataDtoCompanion Companion = new RectangleObjectSaveDataDtoCompanion();

        public static final Lazy $cachedSerializer$delegate = sealed("SaveDataDto.RectangleObjectSaveDataDto", RectangleObjectSaveDataDto.class,
                new Class[]{DropSaveDataDto.class, PlayerSaveDataDto.class, ProjectileSaveDataDto.class, WalkingMobSaveDataDto.class},
                new KSerializer[]{DropSaveDataDtoSerializer.INSTANCE, PlayerSaveDataDtoSerializer.INSTANCE, ProjectileSaveDataDtoSerializer.INSTANCE, WalkingMobSaveDataDtoSerializer.INSTANCE});

        RectangleObjectSaveDataDto(int version) {
            super(version);
        }
    }

    /**
     * A saved chest: a slot count and a list of stacks, written as version, size and items at
     * indices 0, 1 and 2.
     */
    public static final class ChestSaveDataDto extends ContainerSaveDataDto {

        public static final ChestSaveDataDtoCompanion Companion = new ChestSaveDataDtoCompanion();

        /**
         * Slots match element indices. Only index 2 needs a built serializer, a list of
         * InventoryItemSaveDataDto, which is created lazily on first access and reused afterwards.
         */
        public static final Lazy[] $childSerializers = {null, null, childSerializer(() -> BuiltinSerializersKt.ListSerializer(InventoryItemSaveDataDtoSerializer.INSTANCE))};

        private final int size;
        private final List items;

        public ChestSaveDataDto(int version, int size, List items) {
            super(version);
            this.size = size;
            this.items = items;
        }

        /**
         * Java requires this(...) to come first, so the fields are set before the mask is checked.
         * Mask 7 requires version, size and items, and a missing one still throws before the
         * object reaches the caller.
         */
        public ChestSaveDataDto(int seen, int version, int size, List items, SerializationConstructorMarker marker) {
            this(version, size, items);
            if ((7 & seen) != 7) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, ChestSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        /**
         * The indices written here must match the ones ChestSaveDataDtoSerializer decodes, because
         * each element is identified by its index in the descriptor.
         */
        public static final void write$Self$save(ChestSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeIntElement(serialDesc, 1, self.size);
            output.encodeSerializableElement(serialDesc, 2, (SerializationStrategy) $childSerializers[2].getValue(), self.items);
        }

        public final int getSize() {
            return size;
        }

        public final List getItems() {
            return items;
        }
    }

    /**
     * Saves all containers in a map from string key to container. Each value is written through
     * the ContainerSaveDataDto serializer, so it keeps its concrete kind.
     */
    public static final class ContainerControllerSaveDataDto extends SaveDataDto {

        public static final ContainerControllerSaveDataDtoCompanion Companion = new ContainerControllerSaveDataDtoCompanion();

        /**
         * The lambda defers asking ContainerSaveDataDto's companion for its serializer until the
         * map serializer is first needed, rather than doing it at class load.
         */
        public static final Lazy[] $childSerializers = {null, childSerializer(() -> BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ContainerSaveDataDto.Companion.serializer()))};

        private final Map containerMap;

        public ContainerControllerSaveDataDto(int version, Map containerMap) {
            super(version);
            this.containerMap = containerMap;
        }

        public ContainerControllerSaveDataDto(int seen, int version, Map containerMap, SerializationConstructorMarker marker) {
            this(version, containerMap);
            // Mask 3 requires the version and the map element; without either, decoding fails.
            if ((3 & seen) != 3) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, ContainerControllerSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(ContainerControllerSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeSerializableElement(serialDesc, 1, (SerializationStrategy) $childSerializers[1].getValue(), self.containerMap);
        }

        public final Map getContainerMap() {
            return containerMap;
        }
    }

    /**
     * Saves a control mode as a bare int next to its version. The int is stored as given, with no
     * range applied here.
     */
    public static final class ControlModeSaveDataDto extends SaveDataDto {

        public static final ControlModeSaveDataDtoCompanion Companion = new ControlModeSaveDataDtoCompanion();

        private final int value;

        public ControlModeSaveDataDto(int version, int value) {
            super(version);
            this.value = value;
        }

        public ControlModeSaveDataDto(int seen, int version, int value, SerializationConstructorMarker marker) {
            this(version, value);
            if ((3 & seen) != 3) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, ControlModeSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(ControlModeSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeIntElement(serialDesc, 1, self.value);
        }

        public final int getValue() {
            return value;
        }
    }

    /**
     * Saves a direction as a bare int next to its version, the same two-element shape as
     * ControlModeSaveDataDto. As its own class, it is written with its own serializer wherever a
     * direction is saved.
     */
    public static final class DirectionSaveDataDto extends SaveDataDto {

        public static final DirectionSaveDataDtoCompanion Companion = new DirectionSaveDataDtoCompanion();

        private final int value;

        public DirectionSaveDataDto(int version, int value) {
            super(version);
            this.value = value;
        }

        public DirectionSaveDataDto(int seen, int version, int value, SerializationConstructorMarker marker) {
            this(version, value);
            // Mask 3: version and value are both required, so seen 1, from data without value,
            // throws.
            if ((3 & seen) != 3) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, DirectionSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(DirectionSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeIntElement(serialDesc, 1, self.value);
        }

        public final int getValue() {
            return value;
        }
    }

    public static final class DropControllerSaveDataDto extends SaveDataDto {

        public static final DropControllerSaveDataDtoCompanion Companion = new DropControllerSaveDataDtoCompanion();

        /**
         * Each drop in the list is written with DropSaveDataDtoSerializer itself, not through a
         * sealed serializer, so the list can hold only DropSaveDataDto.
         */
        public static final Lazy[] $childSerializers = {null, childSerializer(() -> BuiltinSerializersKt.ListSerializer(DropSaveDataDtoSerializer.INSTANCE))};

        private final List drops;

        public DropControllerSaveDataDto(int version, List drops) {
            super(version);
            this.drops = drops;
        }

        public DropControllerSaveDataDto(int seen, int version, List drops, SerializationConstructorMarker marker) {
            this(version, drops);
            if ((3 & seen) != 3) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, DropControllerSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(DropControllerSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeSerializableElement(serialDesc, 1, (SerializationStrategy) $childSerializers[1].getValue(), self.drops);
        }

        public final List getDrops() {
            return drops;
        }
    }

    /**
     * A dropped item: position, size and velocity as floats, the stack it holds, and whether it
     * was picked up.
     */
    public static final class DropSaveDataDto extends RectangleObjectSaveDataDto {

        public static final DropSaveDataDtoCompanion Companion = new DropSaveDataDtoCompanion();

        private final float x;
        private final float y;
        private final float width;
        private final float height;
        private final float velocityX;
        private final float velocityY;
        private final InventoryItemSaveDataDto item;
        private final boolean pickedUp;

        public DropSaveDataDto(int version, float x, float y, float width, float height, float velocityX, float velocityY, InventoryItemSaveDataDto item, boolean pickedUp) {
            super(version);
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            this.item = item;
            this.pickedUp = pickedUp;
        }

        public DropSaveDataDto(int seen, int version, float x, float y, float width, float height, float velocityX, float velocityY, InventoryItemSaveDataDto item, boolean pickedUp, SerializationConstructorMarker marker) {
            this(version, x, y, width, height, velocityX, velocityY, item, pickedUp);
            // 511 covers bits 0 to 8, so all nine elements from version to pickedUp are required;
            // data without pickedUp gives seen 255 and fails.
            if ((511 & seen) != 511) {
                PluginExceptionsKt.throwMissingFieldException(seen, 511, DropSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(DropSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeFloatElement(serialDesc, 1, self.x);
            output.encodeFloatElement(serialDesc, 2, self.y);
            output.encodeFloatElement(serialDesc, 3, self.width);
            output.encodeFloatElement(serialDesc, 4, self.height);
            output.encodeFloatElement(serialDesc, 5, self.velocityX);
            output.encodeFloatElement(serialDesc, 6, self.velocityY);
            // The held stack is written with its own serializer, so it carries its own version as
            // its element 0 inside this element 7.
            output.encodeSerializableElement(serialDesc, 7, InventoryItemSaveDataDtoSerializer.INSTANCE, self.item);
            output.encodeBooleanElement(serialDesc, 8, self.pickedUp);
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final float getWidth() {
            return width;
        }

        public final float getHeight() {
            return height;
        }

        public final float getVelocityX() {
            return velocityX;
        }

        public final float getVelocityY() {
            return velocityY;
        }

        public final InventoryItemSaveDataDto getItem() {
            return item;
        }

        public final boolean getPickedUp() {
            return pickedUp;
        }
    }

    /**
     * One item stack, used by chests, inventories and drops: an item key, an amount and an
     * optional durability.
     */
    public static final class InventoryItemSaveDataDto extends SaveDataDto {

        public static final InventoryItemSaveDataDtoCompanion Companion = new InventoryItemSaveDataDtoCompanion();

        private final String itemKey;
        private final int amount;
        private final Integer durability;

        public InventoryItemSaveDataDto(int version, String itemKey, int amount, Integer durability) {
            super(version);
            this.itemKey = itemKey;
            this.amount = amount;
            this.durability = durability;
        }

        public InventoryItemSaveDataDto(int seen, int version, String itemKey, int amount, Integer durability, SerializationConstructorMarker marker) {
            this(version, itemKey, amount, durability);
            // Mask 7 requires version, itemKey and amount. Durability, at bit 3, is outside the
            // mask, so data without it still decodes.
            if ((7 & seen) != 7) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, InventoryItemSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(InventoryItemSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeStringElement(serialDesc, 1, self.itemKey);
            output.encodeIntElement(serialDesc, 2, self.amount);
            // A null durability is written only when the format encodes defaults; a stack of 64
            // with no durability writes just elements 0 to 2.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.durability != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, self.durability);
            }
        }

        public final String getItemKey() {
            return itemKey;
        }

        public final int getAmount() {
            return amount;
        }

        public final Integer getDurability() {
            return durability;
        }
    }

    /**
     * An inventory: a slot count and a list of stacks, laid out like ChestSaveDataDto. It is a
     * separate class, so each is written and read with its own serializer and sealed entry.
     */
    public static final class InventorySaveDataDto extends SaveDataDto {

        public static final InventorySaveDataDtoCompanion Companion = new InventorySaveDataDtoCompanion();

        public static final Lazy[] $childSerializers = {null, null, childSerializer(() -> BuiltinSerializersKt.ListSerializer(InventoryItemSaveDataDtoSerializer.INSTANCE))};

        private final int size;
        private final List items;

        public InventorySaveDataDto(int version, int size, List items) {
            super(version);
            this.size = size;
            this.items = items;
        }

        public InventorySaveDataDto(int seen, int version, int size, List items, SerializationConstructorMarker marker) {
            this(version, size, items);
            // Mask 7: version, size and items must all have been read.
            if ((7 & seen) != 7) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, InventorySaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(InventorySaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeIntElement(serialDesc, 1, self.size);
            output.encodeSerializableElement(serialDesc, 2, (SerializationStrategy) $childSerializers[2].getValue(), self.items);
        }

        public final int getSize() {
            return size;
        }

        public final List getItems() {
            return items;
        }
    }

    /**
     * A bare item reference by key. It is decoded by ItemSaveDataDtoSerializer, which passes its
     * flag bits into the seen-mask constructor below.
     */
    public static final class ItemSaveDataDto extends SaveDataDto {

        public static final ItemSaveDataDtoCompanion Companion = new ItemSaveDataDtoCompanion();

        private final String key;

        public ItemSaveDataDto(int version, String key) {
            super(version);
            this.key = key;
        }

        public ItemSaveDataDto(int seen, int version, String key, SerializationConstructorMarker marker) {
            this(version, key);
            // With flag 3 both elements were read; flag 1, from data without a key, throws here
            // instead of leaving key null.
            if ((3 & seen) != 3) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, ItemSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(ItemSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeStringElement(serialDesc, 1, self.key);
        }

        public final String getKey() {
            return key;
        }
    }

    /**
     * Saves the mobs as a list typed by the MobSaveDataDto base, so each entry keeps its concrete
     * kind. The player is saved separately as element 2, written with its concrete serializer.
     */
    public static final class MobControllerSaveDataDto extends SaveDataDto {

        public static final MobControllerSaveDataDtoCompanion Companion = new MobControllerSaveDataDtoCompanion();

        /**
         * Slot 1 is the mob list, built lazily from the base's companion serializer. Slot 2 is
         * null because write$Self$save names PlayerSaveDataDtoSerializer directly.
         */
        public static final Lazy[] $childSerializers = {null, childSerializer(() -> BuiltinSerializersKt.ListSerializer(MobSaveDataDto.Companion.serializer())), null};

        private final List mobs;
        private final PlayerSaveDataDto player;

        public MobControllerSaveDataDto(int version, List mobs, PlayerSaveDataDto player) {
            super(version);
            this.mobs = mobs;
            this.player = player;
        }

        public MobControllerSaveDataDto(int seen, int version, List mobs, PlayerSaveDataDto player, SerializationConstructorMarker marker) {
            this(version, mobs, player);
            if ((7 & seen) != 7) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, MobControllerSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(MobControllerSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeSerializableElement(serialDesc, 1, (SerializationStrategy) $childSerializers[1].getValue(), self.mobs);
            // The player element uses its concrete serializer, so it is written without the sealed
            // type information the list entries get.
            output.encodeSerializableElement(serialDesc, 2, PlayerSaveDataDtoSerializer.INSTANCE, self.player);
        }

        public final List getMobs() {
            return mobs;
        }

        public final PlayerSaveDataDto getPlayer() {
            return player;
        }
    }

    /**
     * The saved player: position, size, velocity, direction, dead and fly flags, health,
     * inventory, active slot and control mode. PlayerSaveDataDtoSerializer reads it into the
     * seen-mask constructor.
     */
    public static final class PlayerSaveDataDto extends MobSaveDataDto {

        public static final PlayerSaveDataDtoCompanion Companion = new PlayerSaveDataDtoCompanion();

        private final float x;
        private final float y;
        private final float width;
        private final float height;
        private final float velocityX;
        private final float velocityY;
        private final DirectionSaveDataDto direction;
        private final boolean dead;
        private final boolean flyMode;
        private final int maxHealth;
        private final int health;
        private final InventorySaveDataDto inventory;
        private final int activeSlot;
        private final ControlModeSaveDataDto controlMode;

        public PlayerSaveDataDto(int version, float x, float y, float width, float height, float velocityX, float velocityY, DirectionSaveDataDto direction, boolean dead, boolean flyMode, int maxHealth, int health, InventorySaveDataDto inventory, int activeSlot, ControlModeSaveDataDto controlMode) {
            super(version);
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            this.direction = direction;
            this.dead = dead;
            this.flyMode = flyMode;
            this.maxHealth = maxHealth;
            this.health = health;
            this.inventory = inventory;
            this.activeSlot = activeSlot;
            this.controlMode = controlMode;
        }

        public PlayerSaveDataDto(int seen, int version, float x, float y, float width, float height, float velocityX, float velocityY, DirectionSaveDataDto direction, boolean dead, boolean flyMode, int maxHealth, int health, InventorySaveDataDto inventory, int activeSlot, ControlModeSaveDataDto controlMode, SerializationConstructorMarker marker) {
            this(version, x, y, width, height, velocityX, velocityY, direction, dead, flyMode, maxHealth, health, inventory, activeSlot, controlMode);
            // 32767 is all fifteen bits. A save lacking any one element, for example activeSlot at
            // bit 13, gives 24575 and fails.
            if ((32767 & seen) != 32767) {
                PluginExceptionsKt.throwMissingFieldException(seen, 32767, PlayerSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        /**
         * Every element is written unconditionally, so a saved player always carries all fifteen,
         * which the full mask on read requires.
         */
        public static final void write$Self$save(PlayerSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeFloatElement(serialDesc, 1, self.x);
            output.encodeFloatElement(serialDesc, 2, self.y);
            output.encodeFloatElement(serialDesc, 3, self.width);
            output.encodeFloatElement(serialDesc, 4, self.height);
            output.encodeFloatElement(serialDesc, 5, self.velocityX);
            output.encodeFloatElement(serialDesc, 6, self.velocityY);
            output.encodeSerializableElement(serialDesc, 7, DirectionSaveDataDtoSerializer.INSTANCE, self.direction);
            output.encodeBooleanElement(serialDesc, 8, self.dead);
            output.encodeBooleanElement(serialDesc, 9, self.flyMode);
            output.encodeIntElement(serialDesc, 10, self.maxHealth);
            output.encodeIntElement(serialDesc, 11, self.health);
            output.encodeSerializableElement(serialDesc, 12, InventorySaveDataDtoSerializer.INSTANCE, self.inventory);
            output.encodeIntElement(serialDesc, 13, self.activeSlot);
            output.encodeSerializableElement(serialDesc, 14, ControlModeSaveDataDtoSerializer.INSTANCE, self.controlMode);
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final float getWidth() {
            return width;
        }

        public final float getHeight() {
            return height;
        }

        public final float getVelocityX() {
            return velocityX;
        }

        public final float getVelocityY() {
            return velocityY;
        }

        public final DirectionSaveDataDto getDirection() {
            return direction;
        }

        public final boolean getDead() {
            return dead;
        }

        public final boolean getFlyMode() {
            return flyMode;
        }

        public final int getMaxHealth() {
            return maxHealth;
        }

        public final int getHealth() {
            return health;
        }

        public final InventorySaveDataDto getInventory() {
            return inventory;
        }

        public final int getActiveSlot() {
            return activeSlot;
        }

        public final ControlModeSaveDataDto getControlMode() {
            return controlMode;
        }
    }

    /**
     * Saves projectiles as a list, each entry written with ProjectileSaveDataDtoSerializer itself,
     * so only ProjectileSaveDataDto fits.
     */
    public static final class ProjectileControllerSaveDataDto extends SaveDataDto {

        public static final ProjectileControllerSaveDataDtoCompanion Companion = new ProjectileControllerSaveDataDtoCompanion();

        public static final Lazy[] $childSerializers = {null, childSerializer(() -> BuiltinSerializersKt.ListSerializer(ProjectileSaveDataDtoSerializer.INSTANCE))};

        private final List projectiles;

        public ProjectileControllerSaveDataDto(int version, List projectiles) {
            super(version);
            this.projectiles = projectiles;
        }

        public ProjectileControllerSaveDataDto(int seen, int version, List projectiles, SerializationConstructorMarker marker) {
            this(version, projectiles);
            if ((3 & seen) != 3) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, ProjectileControllerSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(ProjectileControllerSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeSerializableElement(serialDesc, 1, (SerializationStrategy) $childSerializers[1].getValue(), self.projectiles);
        }

        public final List getProjectiles() {
            return projectiles;
        }
    }

    /**
     * A saved projectile: position, size and velocity, the item key, damage and the dropOnGround
     * flag, ten elements counting the version.
     */
    public static final class ProjectileSaveDataDto extends RectangleObjectSaveDataDto {

        public static final ProjectileSaveDataDtoCompanion Companion = new ProjectileSaveDataDtoCompanion();

        private final float x;
        private final float y;
        private final float width;
        private final float height;
        private final float velocityX;
        private final float velocityY;
        private final String itemKey;
        private final int damage;
        private final boolean dropOnGround;

        public ProjectileSaveDataDto(int version, float x, float y, float width, float height, float velocityX, float velocityY, String itemKey, int damage, boolean dropOnGround) {
            super(version);
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            this.itemKey = itemKey;
            this.damage = damage;
            this.dropOnGround = dropOnGround;
        }

        public ProjectileSaveDataDto(int seen, int version, float x, float y, float width, float height, float velocityX, float velocityY, String itemKey, int damage, boolean dropOnGround, SerializationConstructorMarker marker) {
            this(version, x, y, width, height, velocityX, velocityY, itemKey, damage, dropOnGround);
            // 1023 covers bits 0 to 9, so all ten elements are required; seen 511 lacks
            // dropOnGround and fails.
            if ((1023 & seen) != 1023) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1023, ProjectileSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(ProjectileSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeFloatElement(serialDesc, 1, self.x);
            output.encodeFloatElement(serialDesc, 2, self.y);
            output.encodeFloatElement(serialDesc, 3, self.width);
            output.encodeFloatElement(serialDesc, 4, self.height);
            output.encodeFloatElement(serialDesc, 5, self.velocityX);
            output.encodeFloatElement(serialDesc, 6, self.velocityY);
            output.encodeStringElement(serialDesc, 7, self.itemKey);
            output.encodeIntElement(serialDesc, 8, self.damage);
            output.encodeBooleanElement(serialDesc, 9, self.dropOnGround);
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final float getWidth() {
            return width;
        }

        public final float getHeight() {
            return height;
        }

        public final float getVelocityX() {
            return velocityX;
        }

        public final float getVelocityY() {
            return velocityY;
        }

        public final String getItemKey() {
            return itemKey;
        }

        public final int getDamage() {
            return damage;
        }

        public final boolean getDropOnGround() {
            return dropOnGround;
        }
    }

    /**
     * Holds nothing but the version, its only element, which is required on read as bit 0 and
     * always written.
     */
    public static final class UnknownSaveDataDto extends SaveDataDto {

        public static final UnknownSaveDataDtoCompanion Companion = new UnknownSaveDataDtoCompanion();


        public UnknownSaveDataDto(int version) {
            super(version);
        }

        public UnknownSaveDataDto(int seen, int version, SerializationConstructorMarker marker) {
            this(version);
            if ((1 & seen) != 1) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, UnknownSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(UnknownSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
        }
    }

    /**
     * A saved walking mob: its key, position, size, velocity, animation values, direction, flags
     * and health, plus three optional extras: hasFur, breath and woolColor.
     */
    public static final class WalkingMobSaveDataDto extends MobSaveDataDto {

        public static final WalkingMobSaveDataDtoCompanion Companion = new WalkingMobSaveDataDtoCompanion();

        private final String key;
        private final float x;
        private final float y;
        private final float width;
        private final float height;
        private final float velocityX;
        private final float velocityY;
        private final float animDelta;
        private final float anim;
        private final DirectionSaveDataDto direction;
        private final boolean dead;
        private final boolean canJump;
        private final boolean flyMode;
        private final int maxHealth;
        private final int health;
        private final boolean hasFur;
        private final Integer breath;
        private final String woolColor;

        public WalkingMobSaveDataDto(int version, String key, float x, float y, float width, float height, float velocityX, float velocityY, float animDelta, float anim, DirectionSaveDataDto direction, boolean dead, boolean canJump, boolean flyMode, int maxHealth, int health, boolean hasFur, Integer breath, String woolColor) {
            super(version);
            this.key = key;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            this.animDelta = animDelta;
            this.anim = anim;
            this.direction = direction;
            this.dead = dead;
            this.canJump = canJump;
            this.flyMode = flyMode;
            this.maxHealth = maxHealth;
            this.health = health;
            this.hasFur = hasFur;
            this.breath = breath;
            this.woolColor = woolColor;
        }

        public WalkingMobSaveDataDto(int seen, int version, String key, float x, float y, float width, float height, float velocityX, float velocityY, float animDelta, float anim, DirectionSaveDataDto direction, boolean dead, boolean canJump, boolean flyMode, int maxHealth, int health, boolean hasFur, Integer breath, String woolColor, SerializationConstructorMarker marker) {
            this(version, key, x, y, width, height, velocityX, velocityY, animDelta, anim, direction, dead, canJump, flyMode, maxHealth, health, hasFur, breath, woolColor);
            // 65535 covers bits 0 to 15, version through health. hasFur, breath and woolColor, at
            // bits 16 to 18, lie outside it, so data without them still decodes.
            if ((65535 & seen) != 65535) {
                PluginExceptionsKt.throwMissingFieldException(seen, 65535, WalkingMobSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(WalkingMobSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeStringElement(serialDesc, 1, self.key);
            output.encodeFloatElement(serialDesc, 2, self.x);
            output.encodeFloatElement(serialDesc, 3, self.y);
            output.encodeFloatElement(serialDesc, 4, self.width);
            output.encodeFloatElement(serialDesc, 5, self.height);
            output.encodeFloatElement(serialDesc, 6, self.velocityX);
            output.encodeFloatElement(serialDesc, 7, self.velocityY);
            output.encodeFloatElement(serialDesc, 8, self.animDelta);
            output.encodeFloatElement(serialDesc, 9, self.anim);
            output.encodeSerializableElement(serialDesc, 10, DirectionSaveDataDtoSerializer.INSTANCE, self.direction);
            output.encodeBooleanElement(serialDesc, 11, self.dead);
            output.encodeBooleanElement(serialDesc, 12, self.canJump);
            output.encodeBooleanElement(serialDesc, 13, self.flyMode);
            output.encodeIntElement(serialDesc, 14, self.maxHealth);
            output.encodeIntElement(serialDesc, 15, self.health);
            // The extras are written only when set or when the format encodes defaults: hasFur
            // when true, breath and woolColor when non-null. For example, a mob with breath 10 and
            // no wool color writes elements 0 to 15 and 17.
            if (output.shouldEncodeElementDefault(serialDesc, 16) || self.hasFur) {
                output.encodeBooleanElement(serialDesc, 16, self.hasFur);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 17) || self.breath != null) {
                output.encodeNullableSerializableElement(serialDesc, 17, IntSerializer.INSTANCE, self.breath);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 18) || self.woolColor != null) {
                output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, self.woolColor);
            }
        }

        public final String getKey() {
            return key;
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final float getWidth() {
            return width;
        }

        public final float getHeight() {
            return height;
        }

        public final float getVelocityX() {
            return velocityX;
        }

        public final float getVelocityY() {
            return velocityY;
        }

        public final float getAnimDelta() {
            return animDelta;
        }

        public final float getAnim() {
            return anim;
        }

        public final DirectionSaveDataDto getDirection() {
            return direction;
        }

        public final boolean getDead() {
            return dead;
        }

        public final boolean getCanJump() {
            return canJump;
        }

        public final boolean getFlyMode() {
            return flyMode;
        }

        public final int getMaxHealth() {
            return maxHealth;
        }

        public final int getHealth() {
            return health;
        }

        public final boolean getHasFur() {
            return hasFur;
        }

        public final Integer getBreath() {
            return breath;
        }

        public final String getWoolColor() {
            return woolColor;
        }
    }

    /**
     * World state: name, timestamp, game time, moon phase, game mode, and two optional float
     * times. The game mode goes through an enum serializer.
     */
    public static final class WorldSaveDataDto extends SaveDataDto {

        public static final WorldSaveDataDtoCompanion Companion = new WorldSaveDataDtoCompanion();

        /**
         * Only slot 5 needs a built serializer, a simple enum serializer named model.GameMode over
         * GameMode.values(), created lazily on first access.
         */
        public static final Lazy[] $childSerializers = {null, null, null, null, null, childSerializer(() -> EnumsKt.createSimpleEnumSerializer("model.GameMode", GameMode.values())), null, null};

        private final String name;
        private final long timestamp;
        private final float gameTime;
        private final int moonPhase;
        private final GameMode gameMode;
        private final Float totalGameTime;
        private final Float lastSpawnGameTime;

        public WorldSaveDataDto(int version, String name, long timestamp, float gameTime, int moonPhase, GameMode gameMode, Float totalGameTime, Float lastSpawnGameTime) {
            super(version);
            this.name = name;
            this.timestamp = timestamp;
            this.gameTime = gameTime;
            this.moonPhase = moonPhase;
            this.gameMode = gameMode;
            this.totalGameTime = totalGameTime;
            this.lastSpawnGameTime = lastSpawnGameTime;
        }

        public WorldSaveDataDto(int seen, int version, String name, long timestamp, float gameTime, int moonPhase, GameMode gameMode, Float totalGameTime, Float lastSpawnGameTime, SerializationConstructorMarker marker) {
            this(version, name, timestamp, gameTime, moonPhase, gameMode, totalGameTime, lastSpawnGameTime);
            // 63 covers bits 0 to 5, version through gameMode; totalGameTime and
            // lastSpawnGameTime, at bits 6 and 7, may be absent.
            if ((63 & seen) != 63) {
                PluginExceptionsKt.throwMissingFieldException(seen, 63, WorldSaveDataDtoSerializer.INSTANCE.getDescriptor());
            }
        }

        public static final void write$Self$save(WorldSaveDataDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
            output.encodeIntElement(serialDesc, 0, self.getVersion());
            output.encodeStringElement(serialDesc, 1, self.name);
            output.encodeLongElement(serialDesc, 2, self.timestamp);
            output.encodeFloatElement(serialDesc, 3, self.gameTime);
            output.encodeIntElement(serialDesc, 4, self.moonPhase);
            output.encodeSerializableElement(serialDesc, 5, (SerializationStrategy) $childSerializers[5].getValue(), self.gameMode);
            // Each optional time is written only when non-null or when the format encodes
            // defaults, so a world without them writes elements 0 to 5.
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.totalGameTime != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, FloatSerializer.INSTANCE, self.totalGameTime);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.lastSpawnGameTime != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, FloatSerializer.INSTANCE, self.lastSpawnGameTime);
            }
        }

        public final String getName() {
            return name;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final float getGameTime() {
            return gameTime;
        }

        public final int getMoonPhase() {
            return moonPhase;
        }

        public final GameMode getGameMode() {
            return gameMode;
        }

        public final Float getTotalGameTime() {
            return totalGameTime;
        }

        public final Float getLastSpawnGameTime() {
            return lastSpawnGameTime;
        }
    }
}
