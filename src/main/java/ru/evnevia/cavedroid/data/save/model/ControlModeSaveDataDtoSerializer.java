package ru.evnevia.cavedroid.data.save.model;

import Y.V;

/**
 * Serializer for ControlModeSaveDataDto. Element 0 is version and element 1 is the int stored
 * under the name "value".
 */
public final class ControlModeSaveDataDtoSerializer implements Y.A {
   public static final ControlModeSaveDataDtoSerializer INSTANCE;
   private static final W.g_2 descriptor;

   @Override
   public U.b_2[] a() {
      return new U.b_2[]{Y.G_2.a, Y.G_2.a};
   }

   @Override
   public W.g_2 d() {
      return descriptor;
   }

   @Override
   public Object b(X.c_2 decoder) {
      W.g_2 descriptor = ControlModeSaveDataDtoSerializer.descriptor;
      X.a_2 composite = decoder.r(descriptor);
      boolean decoding = true;
      // bit mask of the fields read so far
      byte seen = 0;
      int version = 0;
      int modeValue = 0;

      while(decoding) {
         int index = composite.F(descriptor);
         switch(index) {
         // -1 ends the loop. Any index other than 0 or 1 throws.
         case -1:
            decoding = false;
            break;
         case 0:
            version = composite.o(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            modeValue = composite.o(descriptor, 1);
            seen |= 2;
            break;
         default:
            throw new U.h_2(index);
         }
      }

      composite.z(descriptor);
      // seen gets bit 1 for version and bit 2 for the mode value, so 3 means both were read. An
      // absent element stays 0.
      return new SaveDataDto.ControlModeSaveDataDto(seen, version, modeValue, null);
   }

   @Override
   public void c(d0.o_2 encoder, Object value) {
      // Any value that is not a ControlModeSaveDataDto fails this cast.
      SaveDataDto.ControlModeSaveDataDto dto = (SaveDataDto.ControlModeSaveDataDto)value;
      W.g_2 descriptor = ControlModeSaveDataDtoSerializer.descriptor;
      X.b_2 output = encoder.J(descriptor);
      SaveDataDto.ControlModeSaveDataDto.write$Self$save(dto, output, descriptor);
      ((d0.o_2)output).z(descriptor);
   }

   static {
      ControlModeSaveDataDtoSerializer serializer = new ControlModeSaveDataDtoSerializer();
      INSTANCE = serializer;
      // Two elements. The order of the names below fixes indices 0 and 1 as used by the decoding
      // switch.
      V generatedDescriptor = new V("ru.evnevia.cavedroid.data.save.model.SaveDataDto.ControlModeSaveDataDto", serializer, 2);
      generatedDescriptor.l("version", false);
      generatedDescriptor.l("value", false);
      descriptor = generatedDescriptor;
   }
}
