package ru.evnevia.cavedroid.data.save.model;

import Y.V;

/**
 * Nine elements in a fixed order: version, six floats, the nested item, then pickedUp. a() lists
 * their serializers in the same order, ending with the boolean.
 */
public final class DropSaveDataDtoSerializer implements Y.A {
   public static final DropSaveDataDtoSerializer INSTANCE;
   private static final W.g_2 descriptor;

   @Override
   public U.b_2[] a() {
      return new U.b_2[]{Y.G_2.a, Y.z.a, Y.z.a, Y.z.a, Y.z.a, Y.z.a, Y.z.a, InventoryItemSaveDataDtoSerializer.INSTANCE, Y.g_2.a};
   }

   @Override
   public W.g_2 d() {
      return descriptor;
   }

   @Override
   public Object b(X.c_2 decoder) {
      W.g_2 descriptor = DropSaveDataDtoSerializer.descriptor;
      X.a_2 composite = decoder.r(descriptor);
      // bit mask of the fields read so far
      int seen = 0;
      // seen is an int rather than a byte because nine fields need bits up to 256. Reading every
      // field gives 511 (1+2+4+...+256).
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
         int index = composite.F(descriptor);
         switch(index) {
         // -1 ends the loop. Any index outside 0..8 throws.
         case -1:
            decoding = false;
            break;
         case 0:
            version = composite.o(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            x = composite.m(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            y = composite.m(descriptor, 2);
            seen |= 4;
            break;
         case 3:
            width = composite.m(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            height = composite.m(descriptor, 4);
            seen |= 16;
            break;
         case 5:
            velocityX = composite.m(descriptor, 5);
            seen |= 32;
            break;
         case 6:
            velocityY = composite.m(descriptor, 6);
            seen |= 64;
            break;
         case 7:
            // The nested item goes through InventoryItemSaveDataDtoSerializer and stays null if
            // element 7 never arrives.
            item = composite.b(descriptor, 7, InventoryItemSaveDataDtoSerializer.INSTANCE, item);
            seen |= 128;
            break;
         case 8:
            pickedUp = composite.c(descriptor, 8);
            seen |= 256;
            break;
         default:
            throw new U.h_2(index);
         }
      }

      composite.z(descriptor);
      return new SaveDataDto.DropSaveDataDto(seen, version, x, y, width, height, velocityX, velocityY, (SaveDataDto.InventoryItemSaveDataDto)item, pickedUp, null);
   }

   @Override
   public void c(d0.o_2 encoder, Object value) {
      // Any value that is not a DropSaveDataDto fails this cast.
      SaveDataDto.DropSaveDataDto dto = (SaveDataDto.DropSaveDataDto)value;
      W.g_2 descriptor = DropSaveDataDtoSerializer.descriptor;
      X.b_2 output = encoder.J(descriptor);
      SaveDataDto.DropSaveDataDto.write$Self$save(dto, output, descriptor);
      ((d0.o_2)output).z(descriptor);
   }

   static {
      DropSaveDataDtoSerializer serializer = new DropSaveDataDtoSerializer();
      INSTANCE = serializer;
      // The count 9 must match the nine names below and cases 0 to 8 in the switch.
      V generatedDescriptor = new V("ru.evnevia.cavedroid.data.save.model.SaveDataDto.DropSaveDataDto", serializer, 9);
      generatedDescriptor.l("version", false);
      generatedDescriptor.l("x", false);
      generatedDescriptor.l("y", false);
      generatedDescriptor.l("width", false);
      generatedDescriptor.l("height", false);
      generatedDescriptor.l("velocityX", false);
      generatedDescriptor.l("velocityY", false);
      generatedDescriptor.l("item", false);
      generatedDescriptor.l("pickedUp", false);
      descriptor = generatedDescriptor;
   }
}
