package ru.evnevia.cavedroid.data.save.model;

import Y.V;

import java.util.Map;

/**
 * Reads and writes ContainerControllerSaveDataDto as two elements, version then containerMap.
 * Indices 0 and 1 must agree across a(), the switch in b() and the names in the static block.
 */
public final class ContainerControllerSaveDataDtoSerializer implements Y.A {
   public static final ContainerControllerSaveDataDtoSerializer INSTANCE;
   private static final W.g_2 descriptor;

   @Override
   public U.b_2[] a() {
      o.d_2[] childSerializers = SaveDataDto.ContainerControllerSaveDataDto.$childSerializers;
      // The order matches the descriptor: index 0 is an int, and index 1 uses the map serializer
      // held in childSerializers[1].
      return new U.b_2[]{Y.G_2.a, (U.b_2)childSerializers[1].getValue()};
   }

   @Override
   public W.g_2 d() {
      return descriptor;
   }

   @Override
   public Object b(X.c_2 decoder) {
      W.g_2 descriptor = ContainerControllerSaveDataDtoSerializer.descriptor;
      X.a_2 composite = decoder.r(descriptor);
      o.d_2[] childSerializers = SaveDataDto.ContainerControllerSaveDataDto.$childSerializers;
      // bit mask of the fields read so far
      byte seen = 0;
      int version = 0;
      Object containerMap = null;
      boolean decoding = true;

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
            containerMap = composite.b(descriptor, 1, (U.b_2)childSerializers[1].getValue(), containerMap);
            seen |= 2;
            break;
         default:
            throw new U.h_2(index);
         }
      }

      composite.z(descriptor);
      // Version sets bit 1 of seen and containerMap sets bit 2, so an object read in full passes
      // 3. An element that never arrives leaves 0 or null.
      return new SaveDataDto.ContainerControllerSaveDataDto(seen, version, (Map)containerMap, null);
   }

   @Override
   public void c(d0.o_2 encoder, Object value) {
      SaveDataDto.ContainerControllerSaveDataDto dto = (SaveDataDto.ContainerControllerSaveDataDto)value;
      W.g_2 descriptor = ContainerControllerSaveDataDtoSerializer.descriptor;
      X.b_2 output = encoder.J(descriptor);
      SaveDataDto.ContainerControllerSaveDataDto.write$Self$save(dto, output, descriptor);
      ((d0.o_2)output).z(descriptor);
   }

   static {
      // INSTANCE is set before the descriptor is built because the descriptor is given this
      // serializer. The count 2 must equal the number of names added.
      ContainerControllerSaveDataDtoSerializer serializer = new ContainerControllerSaveDataDtoSerializer();
      INSTANCE = serializer;
      V generatedDescriptor = new V("ru.evnevia.cavedroid.data.save.model.SaveDataDto.ContainerControllerSaveDataDto", serializer, 2);
      generatedDescriptor.l("version", false);
      generatedDescriptor.l("containerMap", false);
      descriptor = generatedDescriptor;
   }
}
