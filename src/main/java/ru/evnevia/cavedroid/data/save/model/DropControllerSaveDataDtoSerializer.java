/*
 * Turns a DropControllerSaveDataDto into a version plus a list of drops, and back again.
 * deserialize() asks the decoder for indices until it gets -1, storing each value and marking it
 * in seen. serialize() leaves the writing of fields to the DTO's write$Self$save. The list's
 * serializer is not created here; it is taken from the DTO's lazy $childSerializers table, using
 * the same entry in childSerializers() and deserialize().
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlin.Lazy;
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

import java.util.List;

/**
 * Reads and writes DropControllerSaveDataDto as version followed by the drops list. Indices 0 and
 * 1 must agree across childSerializers(), the switch in deserialize() and the static block.
 */
public final class DropControllerSaveDataDtoSerializer implements GeneratedSerializer {
   public static final DropControllerSaveDataDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Only slot 1 of $childSerializers is read; getValue() creates the list serializer once and
      // returns it on later calls.
      return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer)SaveDataDto.DropControllerSaveDataDto.$childSerializers[1].getValue()};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] childSerializers = SaveDataDto.DropControllerSaveDataDto.$childSerializers;
      // bit mask of the fields read so far
      byte seen = 0;
      int version = 0;
      Object drops = null;
      boolean decoding = true;

      while(decoding) {
         // -1 stops the loop; any index other than 0 or 1 throws UnknownFieldException.
         int index = composite.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            version = composite.decodeIntElement(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            // The list read so far is passed in as the previous value, in case index 1 appears
            // again.
            drops = composite.decodeSerializableElement(descriptor, 1, (KSerializer)childSerializers[1].getValue(), drops);
            seen |= 2;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // With version but no drops element, the DTO receives a null list and seen = 1, and the mask
      // is the only sign that drops was absent.
      return new SaveDataDto.DropControllerSaveDataDto(seen, version, (List)drops, null);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SaveDataDto.DropControllerSaveDataDto dto = (SaveDataDto.DropControllerSaveDataDto)value;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      SaveDataDto.DropControllerSaveDataDto.write$Self$save(dto, output, descriptor);
      output.endStructure(descriptor);
   }

   static {
      DropControllerSaveDataDtoSerializer serializer = new DropControllerSaveDataDtoSerializer();
      INSTANCE = serializer;
      // Two non-optional elements, version and drops, are added in index order.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.save.model.SaveDataDto.DropControllerSaveDataDto", serializer, 2);
      generatedDescriptor.addElement("version", false);
      generatedDescriptor.addElement("drops", false);
      descriptor = generatedDescriptor;
   }
}
