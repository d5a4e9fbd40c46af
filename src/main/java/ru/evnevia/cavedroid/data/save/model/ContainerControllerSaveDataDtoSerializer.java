/*
 * Turns a ContainerControllerSaveDataDto into kotlinx.serialization elements and back.
 * deserialize() asks the decoder for element indices until it reports the end, storing each value
 * and setting its bit in seen, then builds the DTO. serialize() opens a structure and lets the DTO
 * write its own fields. Both methods use the one static descriptor that the static block builds.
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

import java.util.Map;

/**
 * Reads and writes ContainerControllerSaveDataDto as two elements, version then containerMap.
 * Indices 0 and 1 must agree across childSerializers(), the switch in deserialize() and the names
 * in the static block.
 */
public final class ContainerControllerSaveDataDtoSerializer implements GeneratedSerializer {
   public static final ContainerControllerSaveDataDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Index 1 is taken from the DTO's $childSerializers array of Lazy values, so the map
      // serializer is created on the first getValue() and reused after that.
      return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer)SaveDataDto.ContainerControllerSaveDataDto.$childSerializers[1].getValue()};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] childSerializers = SaveDataDto.ContainerControllerSaveDataDto.$childSerializers;
      // bit mask of the fields read so far
      byte seen = 0;
      int version = 0;
      Object containerMap = null;
      boolean decoding = true;

      while(decoding) {
         // A return of -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
         int index = composite.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            version = composite.decodeIntElement(descriptor, 0);
            // Bit 1 marks version and bit 2 marks containerMap. Full input leaves seen = 3; input
            // with only version leaves 1 and containerMap null.
            seen |= 1;
            break;
         case 1:
            // The map read so far is passed in as the previous value, in case index 1 repeats.
            containerMap = composite.decodeSerializableElement(descriptor, 1, (KSerializer)childSerializers[1].getValue(), containerMap);
            seen |= 2;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(descriptor);
      // A missing field reaches the constructor as 0 or null, so only seen shows that it was
      // absent.
      return new SaveDataDto.ContainerControllerSaveDataDto(seen, version, (Map)containerMap, null);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      SaveDataDto.ContainerControllerSaveDataDto dto = (SaveDataDto.ContainerControllerSaveDataDto)value;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      SaveDataDto.ContainerControllerSaveDataDto.write$Self$save(dto, output, descriptor);
      output.endStructure(descriptor);
   }

   static {
      ContainerControllerSaveDataDtoSerializer serializer = new ContainerControllerSaveDataDtoSerializer();
      INSTANCE = serializer;
      // The descriptor holds this serializer and room for two elements, both added as not
      // optional, in index order.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.save.model.SaveDataDto.ContainerControllerSaveDataDto", serializer, 2);
      generatedDescriptor.addElement("version", false);
      generatedDescriptor.addElement("containerMap", false);
      descriptor = generatedDescriptor;
   }
}
