package ru.evnevia.cavedroid.data.save.model;

import Y.V;

import java.util.List;

/**
 * Reads and writes DropControllerSaveDataDto as version followed by the drops list. Indices 0 and
 * 1 must agree across a(), the switch in b() and the static block.
 */
public final class DropControllerSaveDataDtoSerializer implements Y.A {
   public static final DropControllerSaveDataDtoSerializer INSTANCE;
   private static final W.g_2 descriptor;

   @Override
   public U.b_2[] a() {
      o.d_2[] childSerializers = SaveDataDto.DropControllerSaveDataDto.$childSerializers;
      // Index 1 uses the list serializer held in childSerializers[1], which is the same entry the
      // decoder uses.
      return new U.b_2[]{Y.G_2.a, (U.b_2)childSerializers[1].getValue()};
   }

   @Override
   public W.g_2 d() {
      return descriptor;
   }

   @Override
   public Object b(X.c_2 decoder) {
      W.g_2 descriptor = DropControllerSaveDataDtoSerializer.descriptor;
      X.a_2 composite = decoder.r(descriptor);
      o.d_2[] childSerializers = SaveDataDto.DropControllerSaveDataDto.$childSerializers;
      // bit mask of the fields read so far
      byte seen = 0;
      int version = 0;
      Object drops = null;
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
            drops = composite.b(descriptor, 1, (U.b_2)childSerializers[1].getValue(), drops);
            seen |= 2;
            break;
         default:
            throw new U.h_2(index);
         }
      }

      composite.z(descriptor);
      // Version sets bit 1 of seen and drops sets bit 2, so a full read passes 3. drops stays null
      // if its element never arrives.
      return new SaveDataDto.DropControllerSaveDataDto(seen, version, (List)drops, null);
   }

   @Override
   public void c(d0.o_2 encoder, Object value) {
      SaveDataDto.DropControllerSaveDataDto dto = (SaveDataDto.DropControllerSaveDataDto)value;
      W.g_2 descriptor = DropControllerSaveDataDtoSerializer.descriptor;
      X.b_2 output = encoder.J(descriptor);
      SaveDataDto.DropControllerSaveDataDto.write$Self$save(dto, output, descriptor);
      ((d0.o_2)output).z(descriptor);
   }

   static {
      DropControllerSaveDataDtoSerializer serializer = new DropControllerSaveDataDtoSerializer();
      INSTANCE = serializer;
      // Two elements. INSTANCE is assigned first because the descriptor takes this serializer.
      V generatedDescriptor = new V("ru.evnevia.cavedroid.data.save.model.SaveDataDto.DropControllerSaveDataDto", serializer, 2);
      generatedDescriptor.l("version", false);
      generatedDescriptor.l("drops", false);
      descriptor = generatedDescriptor;
   }
}
