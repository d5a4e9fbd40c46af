/*
 * Reads and writes a DropSaveDataDto, whose position, size and velocity are floats and whose item
 * is a nested structure. deserialize() fills one local per element as indices arrive, setting one
 * bit of seen for each, and builds the DTO once the decoder returns -1. serialize() lets the DTO
 * write its fields inside a structure. The item element is encoded and decoded by
 * InventoryItemSaveDataDtoSerializer.INSTANCE, so that serializer's layout sits inside each drop.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Nine elements: version, six floats, the nested item, then pickedUp. childSerializers() lists
 * their serializers in the same order, ending with the boolean.
 */
public final class DropSaveDataDtoSerializer implements GeneratedSerializer {
   public static final DropSaveDataDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{IntSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, InventoryItemSaveDataDtoSerializer.INSTANCE, BooleanSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // bit mask of the fields read so far
      int seen = 0;
      // seen above is an int rather than a byte because the nine flags reach 256, past a byte's
      // eight bits.
      Object item = null;
      int version = 0;
      float x = 0.0F;
      float y = 0.0F;
      float width = 0.0F;
      float height = 0.0F;
      float velocityX = 0.0F;
      float velocityY = 0.0F;
      boolean pickedUp = false;
      boolean decoding = true;

      while(decoding) {
         int index = composite.decodeElementIndex(descriptor);
         // -1 ends decoding; any index outside 0 to 8 throws UnknownFieldException.
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            version = composite.decodeIntElement(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            // Each float case sets the next power of two: x 2, y 4, width 8, height 16, velocityX
            // 32, velocityY 64.
            x = composite.decodeFloatElement(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            y = composite.decodeFloatElement(descriptor, 2);
            seen |= 4;
            break;
         case 3:
            width = composite.decodeFloatElement(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            height = composite.decodeFloatElement(descriptor, 4);
            seen |= 16;
            break;
         case 5:
            velocityX = composite.decodeFloatElement(descriptor, 5);
            seen |= 32;
            break;
         case 6:
            velocityY = composite.decodeFloatElement(descriptor, 6);
            seen |= 64;
            break;
         case 7:
            // Any item already read is passed in as the previous value, in case index 7 repeats.
            item = composite.decodeSerializableElement(descriptor, 7, InventoryItemSaveDataDtoSerializer.INSTANCE, item);
            seen |= 128;
            break;
         case 8:
            pickedUp = composite.decodeBooleanElement(descriptor, 8);
            // All nine elements give seen = 511; a drop that lacks only pickedUp gives 255 and
            // leaves pickedUp false.
            seen |= 256;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // If the item element is absent, item is still null when it is cast and passed to the DTO.
      return new SaveDataDto.DropSaveDataDto(seen, version, x, y, width, height, velocityX, velocityY, (SaveDataDto.InventoryItemSaveDataDto)item, pickedUp, null);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SaveDataDto.DropSaveDataDto dto = (SaveDataDto.DropSaveDataDto)value;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      SaveDataDto.DropSaveDataDto.write$Self$save(dto, output, descriptor);
      output.endStructure(descriptor);
   }

   static {
      DropSaveDataDtoSerializer serializer = new DropSaveDataDtoSerializer();
      INSTANCE = serializer;
      // The size 9 must equal the number of addElement calls below and the highest index in the
      // switch plus one.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.save.model.SaveDataDto.DropSaveDataDto", serializer, 9);
      generatedDescriptor.addElement("version", false);
      generatedDescriptor.addElement("x", false);
      generatedDescriptor.addElement("y", false);
      generatedDescriptor.addElement("width", false);
      generatedDescriptor.addElement("height", false);
      generatedDescriptor.addElement("velocityX", false);
      generatedDescriptor.addElement("velocityY", false);
      generatedDescriptor.addElement("item", false);
      generatedDescriptor.addElement("pickedUp", false);
      descriptor = generatedDescriptor;
   }
}
