/*
 * Reads and writes a DirectionSaveDataDto as two int elements, version and value. deserialize()
 * loops on decodeElementIndex, keeps each int it reads and sets a bit in seen, then passes the
 * values and the mask to the DTO constructor. serialize() opens a structure and has the DTO's
 * write$Self$save fill it. The element order in the static block must match the switch and
 * childSerializers().
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DirectionSaveDataDtoSerializer implements GeneratedSerializer {
   public static final DirectionSaveDataDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Two ints: version at index 0 and the direction value at index 1.
      return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean decoding = true;
      // bit mask of the fields read so far
      byte seen = 0;
      int version = 0;
      int directionValue = 0;

      while(decoding) {
         int index = composite.decodeElementIndex(descriptor);
         // -1 ends decoding; indices outside 0 and 1 throw UnknownFieldException.
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            version = composite.decodeIntElement(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            directionValue = composite.decodeIntElement(descriptor, 1);
            // Full input gives seen = 3; input holding only value gives seen = 2, with version
            // left at 0.
            seen |= 2;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // seen goes in with the values, because a missing int cannot be told from 0 by its value
      // alone.
      return new SaveDataDto.DirectionSaveDataDto(seen, version, directionValue, null);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SaveDataDto.DirectionSaveDataDto dto = (SaveDataDto.DirectionSaveDataDto)value;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      SaveDataDto.DirectionSaveDataDto.write$Self$save(dto, output, descriptor);
      output.endStructure(descriptor);
   }

   static {
      DirectionSaveDataDtoSerializer serializer = new DirectionSaveDataDtoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.save.model.SaveDataDto.DirectionSaveDataDto", serializer, 2);
      generatedDescriptor.addElement("version", false);
      // The element is named "value", not directionValue, in the encoded form.
      generatedDescriptor.addElement("value", false);
      descriptor = generatedDescriptor;
   }
}
